/*
 * Shows a Swing dialog where the user picks a matching key (ID or Name) and a CSV file type, then
 * chooses a file to import. The panels are built once through lazy getters, and the radio buttons
 * those getters create are then put into two button groups so each group allows one choice.
 * Pressing Import runs selectCsvFile, which reads the selected label from each group and hands
 * both, with the chosen file, to a ReadAndImportNotes built from the plugin. The result or any
 * failure is reported in a message box.
 */
package plugin;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class ImportNotesDialog  extends JDialog
{

  private static final long serialVersionUID = 7376098574441267953L;
  private ImportNotesPlugin plugin;
  /**
   * Created on the first import and reused by every later import from this dialog.
   */
  private ReadAndImportNotes readAndImportNotes = null;
  private JFileChooser chooser = null;
  private JPanel jPanel = null;  //  @jve:decl-index=0:visual-constraint=""
  private JPanel keyPanel = null;
  private JPanel typePanel = null;
  private ButtonGroup buttonGroup = null;
  private JRadioButton speciesRadio= null;
  private JRadioButton proteinsRadio = null;
  private JRadioButton genesRadio =null;
  private JRadioButton rnasRadio = null;
  private JRadioButton asRnasRadio = null;
  private JRadioButton reactionsRadio = null;
  private JRadioButton compartmentsRadio = null;
  /**
   * Labels for the file type radios. The selected label text is passed unchanged to readNotesFile,
   * so editing a string here changes the value the importer receives. Indexes 0 to 6 match the
   * getters below.
   */
  protected static final String[] fileType =
    {"Species", "Proteins", "Genes", "RNAs", "asRNAs", "Reactions", "Compartments"};
  private ButtonGroup keyButtonGroup = null;
  private JRadioButton idRadio = null;
  private JRadioButton nameRadio = null;
  /**
   * Labels for the matching key, also passed unchanged as the key argument. Index 0 (ID) is the
   * default.
   */
  protected static final String[] keyType =
    {"ID", "Name"};


  public ImportNotesDialog(ImportNotesPlugin _plugin) throws HeadlessException
  {
    plugin = _plugin;

    initialize();
  }


  private void initialize()
  {
    this.setSize(200, 330);
    this.setTitle("Import Notes 1.1");

    // add components
    JPanel panel = new JPanel();
    this.setContentPane(panel);
    panel.add(getJPanel());
    panel.add(getButtonPanel());
    
    // set up radio buttons for matching key
    if (keyButtonGroup == null)
    {
      keyButtonGroup = new ButtonGroup();
      keyButtonGroup.add(this.idRadio);
      keyButtonGroup.add(this.nameRadio);
    }

    // set up radio buttons for file type
    if (buttonGroup == null)
    {
      buttonGroup = new ButtonGroup();
      buttonGroup.add(this.speciesRadio);
      buttonGroup.add(this.proteinsRadio);
      buttonGroup.add(this.genesRadio);
      buttonGroup.add(this.rnasRadio);
      buttonGroup.add(this.asRnasRadio);
      buttonGroup.add(this.reactionsRadio);
      buttonGroup.add(this.compartmentsRadio);
    }
  }

  /*
   * load a file the user specified
   */
  public void selectCsvFile()
  {
    String matchingKey = keyType[0]; // id is used as a default
    
    // start in the working directory
    if (chooser == null)
    {
      chooser = new JFileChooser();
    }

    // The directory is reset to the working directory on every call, so the chooser does not
    // reopen where the last file was picked.
    chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    int selected = chooser.showOpenDialog(this);

    // Cancel or an error closes without importing.
    if (selected != JFileChooser.APPROVE_OPTION)
    {
      return;
    }

    File selectedFile = chooser.getSelectedFile();

    // create the importer on first use
    if (readAndImportNotes == null)
    {
      readAndImportNotes = new ReadAndImportNotes(plugin);
    }
    
    // get matching key information
    for (Enumeration<AbstractButton> enumration = keyButtonGroup.getElements(); enumration.hasMoreElements();)
    {
      AbstractButton b = enumration.nextElement();

      // The comparison is by model because getSelection returns the ButtonModel of the chosen
      // button, not the button itself. The button's label becomes the key, for example "Name" when
      // the Name radio is on.
      if (b.getModel() == keyButtonGroup.getSelection())
      {
        matchingKey=b.getText();
      }
    }
    
    // read the selected file
    for (Enumeration<AbstractButton> enumration= buttonGroup.getElements(); enumration.hasMoreElements();)
    {
      AbstractButton b = enumration.nextElement();
      if (b.getModel() == buttonGroup.getSelection())
      {
        try
        {
          String resultMessage
            = readAndImportNotes.readNotesFile(selectedFile, matchingKey, b.getText());
          // An empty result string means there is nothing to report, so no dialog is shown.
          if (resultMessage.length() != 0)
          {
            JOptionPane.showMessageDialog(this, resultMessage, "Info", JOptionPane.INFORMATION_MESSAGE);
          }
        }
        catch (InvalidFileTypeException ife)
        {
          JOptionPane.showMessageDialog(this, ife.getMessage(), "Warning", JOptionPane.WARNING_MESSAGE);
          return;
        }
        catch (IOException ie)
        {
          JOptionPane.showMessageDialog(this, ie.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
          return;
        }
        catch (Exception e)
        {
          // Any other exception is also shown as an error, and control then reaches the return
          // below, the same as the other branches.
          JOptionPane.showMessageDialog(this, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }

        return;
      }
    }
  }

  /*
   * process "Close" button
   */
  protected void closeActionPerformed()
  {
    // The window is hidden first, and dispose then releases its native window resources.
    this.setVisible(false);
    this.dispose();
  }

  /**
   * Builds a fresh row with the Import and Close buttons on every call. It stores that row in the
   * jPanel field, so after initialize the field refers to this button row rather than the options
   * panel.
   */
  private JPanel getButtonPanel()
  {
    jPanel = new JPanel();

    JButton openButton = new JButton("Import...");
    openButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        selectCsvFile();
      }
    });
    jPanel.add(openButton);
    
    JButton closeButton = new JButton("Close");
    closeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        closeActionPerformed();
      }
    });
    jPanel.add(closeButton);

    return jPanel;
  }
  /*
   * JPanels
   */
  private JPanel getJPanel()
  {
    // The options panel is built only while the field is null. initialize calls this before
    // getButtonPanel, so the options panel is created first.
    if (jPanel == null)
    {
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
      GridBagConstraints gridBagConstraints8 = new GridBagConstraints();

      // file type
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.gridy = 0;
      gridBagConstraints2.anchor = GridBagConstraints.WEST;
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.gridy = 1;
      gridBagConstraints3.anchor = GridBagConstraints.WEST;
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.gridy = 2;
      gridBagConstraints4.anchor = GridBagConstraints.WEST;
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.gridy = 3;
      gridBagConstraints5.anchor = GridBagConstraints.WEST;
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.gridy = 4;
      gridBagConstraints6.anchor = GridBagConstraints.WEST;
      gridBagConstraints7.gridx = 0;
      gridBagConstraints7.gridy = 5;
      gridBagConstraints7.anchor = GridBagConstraints.WEST;
      gridBagConstraints8.gridx = 0;
      gridBagConstraints8.gridy = 6;
      gridBagConstraints8.anchor = GridBagConstraints.WEST;


      typePanel = new JPanel();
      typePanel.setLayout(new GridBagLayout());
      typePanel.add(getSpeciesRadio(), gridBagConstraints2);
      typePanel.add(getProteinsRadio(), gridBagConstraints3);
      typePanel.add(getGenesRadio(), gridBagConstraints4);
      typePanel.add(getRnasRadio(), gridBagConstraints5);
      typePanel.add(getAsRnasRadio(), gridBagConstraints6);
      typePanel.add(getReactionsRadio(), gridBagConstraints7);
      typePanel.add(getCompartmentsRadio(), gridBagConstraints8);
      typePanel.setBorder(new TitledBorder("CSV file type"));

      // ID sits above Name, and in the outer panel the key group is placed above the file type
      // group.
      keyPanel = new JPanel(new BorderLayout());
      keyPanel.add(getIdRadio(), BorderLayout.CENTER);
      keyPanel.add(getNameRadio(), BorderLayout.SOUTH);
      keyPanel.setBorder(new TitledBorder("matching key"));
      
      jPanel = new JPanel(new BorderLayout());
      jPanel.add(keyPanel, BorderLayout.CENTER);
      jPanel.add(typePanel, BorderLayout.SOUTH);

    }
    
    return jPanel;
  }

  /*
   * JRadio Buttons
   */
  private JRadioButton getSpeciesRadio()
  {
    if (speciesRadio == null)
    {
      speciesRadio = new JRadioButton();
      speciesRadio.setText(fileType[0]);
      // Preselected so a file type is already chosen if the user never clicks, which makes Species
      // the default type.
      speciesRadio.setSelected(true);
    }
    
    return speciesRadio;
  }
  
  private JRadioButton getProteinsRadio()
  {
    if (proteinsRadio == null)
    {
      proteinsRadio = new JRadioButton();
      proteinsRadio.setText(fileType[1]);
    }
    return proteinsRadio;
  }
  
  private JRadioButton getGenesRadio()
  {
    if (genesRadio == null)
    {
      genesRadio = new JRadioButton();
      genesRadio.setText(fileType[2]);
    }
    return genesRadio;
  }
  
  private JRadioButton getRnasRadio()
  {
    if (rnasRadio == null)
    {
      rnasRadio = new JRadioButton();
      rnasRadio.setText(fileType[3]);
    }
    return rnasRadio;
  }
  
  private JRadioButton getAsRnasRadio()
  {
    if (asRnasRadio == null)
    {
      asRnasRadio = new JRadioButton();
      asRnasRadio.setText(fileType[4]);
    }
    return asRnasRadio;
  }
  
  private JRadioButton getReactionsRadio()
  {
    if (reactionsRadio == null)
    {
      reactionsRadio = new JRadioButton();
      reactionsRadio.setText(fileType[5]);
    }
    return reactionsRadio;
  }
  
  private JRadioButton getCompartmentsRadio()
  {
    if (compartmentsRadio == null)
    {
      compartmentsRadio = new JRadioButton();
      compartmentsRadio.setText(fileType[6]);
    }
    return compartmentsRadio;
  }
  
  private JRadioButton getIdRadio()
  {
    if (idRadio == null)
    {
      idRadio = new JRadioButton();
      idRadio.setText(keyType[0]);
      // Preselected so the key group starts on ID, the same default that selectCsvFile falls back
      // to.
      idRadio.setSelected(true);
    }
    return idRadio;
  }
  
  private JRadioButton getNameRadio()
  {
    if (nameRadio == null)
    {
      nameRadio = new JRadioButton();
      nameRadio.setText(keyType[1]);
    }
    return nameRadio;
  }

}
