package plugin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the import dialog when the plugin's menu item is chosen.
 */
public class ImportNotesAction implements ActionListener
{
  private ImportNotesPlugin plugin;

  public ImportNotesAction(ImportNotesPlugin _plugin)
  {
    plugin = _plugin;
  }

  public void actionPerformed(ActionEvent e)
  {
    // A new dialog is built on each choice; none is reused.
    new ImportNotesDialog(plugin).setVisible(true);
  }
}
