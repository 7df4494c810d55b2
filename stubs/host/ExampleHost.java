/*
 * Builds an example model with three species shown through four aliases, plus two each of
 * proteins, genes, RNAs, antisense RNAs, reactions and compartments. main runs on the event
 * thread: it sets that model on a new plug-in, registers the plug-in's menus and adds them to a
 * window's menu bar.
 */
package host;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import jp.sbi.celldesigner.plugin.PluginAntiSenseRNA;
import jp.sbi.celldesigner.plugin.PluginCompartment;
import jp.sbi.celldesigner.plugin.PluginGene;
import jp.sbi.celldesigner.plugin.PluginMenu;
import jp.sbi.celldesigner.plugin.PluginModel;
import jp.sbi.celldesigner.plugin.PluginProtein;
import jp.sbi.celldesigner.plugin.PluginRNA;
import jp.sbi.celldesigner.plugin.PluginReaction;
import jp.sbi.celldesigner.plugin.PluginSpecies;
import jp.sbi.celldesigner.plugin.PluginSpeciesAlias;
import plugin.ImportNotesPlugin;

/**
 * Example host, a stand-in for the host application (which is not part of this project): builds a
 * small model, selects it, loads the plug-in as the host does and shows the plug-in's menu in a
 * window. Closing the window ends the program.
 */
public class ExampleHost
{
  /** The example model; README.md lists its elements. */
  public static PluginModel createModel()
  {
    PluginModel model = new PluginModel();
    PluginSpecies s1 = new PluginSpecies("s1", "TP53", "PROTEIN");
    PluginSpecies s2 = new PluginSpecies("s2", "TP53", "GENE");
    PluginSpecies s3 = new PluginSpecies("s3", "MDM2", "GENE");
    model.getListOfAllSpeciesAlias().add(new PluginSpeciesAlias("sa1", s1));
    model.getListOfAllSpeciesAlias().add(new PluginSpeciesAlias("sa2", s1));
    model.getListOfAllSpeciesAlias().add(new PluginSpeciesAlias("sa3", s2));
    model.getListOfAllSpeciesAlias().add(new PluginSpeciesAlias("sa4", s3));
    model.getListOfProteins().add(new PluginProtein("pr1", "TP53", "GENERIC"));
    model.getListOfProteins().add(new PluginProtein("pr2", "EGFR", "RECEPTOR"));
    model.getListOfGenes().add(new PluginGene("gn1", "TP53"));
    model.getListOfGenes().add(new PluginGene("gn2", "MDM2"));
    model.getListOfRNAs().add(new PluginRNA("rn1", "TP53"));
    model.getListOfRNAs().add(new PluginRNA("rn2", "MDM2"));
    model.getListOfAntiSenseRNAs().add(new PluginAntiSenseRNA("ar1", "TP53-AS1"));
    model.getListOfAntiSenseRNAs().add(new PluginAntiSenseRNA("ar2", "MDM2-AS1"));
    model.getListOfReactions().add(new PluginReaction("re1", "transcription", "TRANSCRIPTION"));
    model.getListOfReactions().add(new PluginReaction("re2", "binding", "HETERODIMER_ASSOCIATION"));
    model.getListOfCompartments().add(new PluginCompartment("c1", "cytosol"));
    model.getListOfCompartments().add(new PluginCompartment("c2", "nucleus"));
    return model;
  }

  public static void main(String[] args)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        ImportNotesPlugin plugin = new ImportNotesPlugin();
        plugin.setSelectedModel(createModel());
        plugin.addPluginMenu();

        JMenuBar menuBar = new JMenuBar();
        for (PluginMenu menu : plugin.getPluginMenus())
        {
          menuBar.add(menu);
        }
        JFrame frame = new JFrame("Example host");
        frame.setJMenuBar(menuBar);
        frame.add(new JLabel("  Example model selected; notes changes are printed on the console."));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(560, 200);
        frame.setVisible(true);
      }
    });
  }
}
