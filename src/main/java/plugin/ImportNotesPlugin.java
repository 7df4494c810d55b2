/*
 * Registers with CellDesigner a menu holding a single item that triggers an ImportNotesAction
 * bound to this plugin. The model and SBase event callbacks are left empty, so the plugin does
 * nothing when those events arrive.
 */
package plugin;

import jp.sbi.celldesigner.plugin.CellDesignerPlugin;
import jp.sbi.celldesigner.plugin.PluginMenu;
import jp.sbi.celldesigner.plugin.PluginMenuItem;
import jp.sbi.celldesigner.plugin.PluginSBase;

public class ImportNotesPlugin extends CellDesignerPlugin
{
  public PluginMenu menu = new PluginMenu("Import Notes 1.1");
  private PluginMenuItem item;

  public ImportNotesPlugin()
  {
    ImportNotesAction action = new ImportNotesAction(this);
    item = new PluginMenuItem("Select Notes file...", action);
    menu.add(item);

    addCellDesignerPluginMenu(menu);
  }

  public void addPluginMenu()
  {
  }

  public void modelClosed(PluginSBase sbase)
  {
  }

  public void modelOpened(PluginSBase sbase)
  {
  }

  public void modelSelectChanged(PluginSBase sbase)
  {
  }

  public void SBaseAdded(PluginSBase sbase)
  {
  }

  public void SBaseChanged(PluginSBase sbase)
  {
  }

  public void SBaseDeleted(PluginSBase sbase)
  {
  }
}
