package jp.sbi.celldesigner.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): the base
 * of a plug-in. The plug-in registers its menus and asks for the selected model here; the host
 * selects the model, takes the menus and calls the abstract methods.
 */
public abstract class CellDesignerPlugin
{
  private List<PluginMenu> menus = new ArrayList<PluginMenu>();
  private PluginModel selectedModel;

  public void addCellDesignerPluginMenu(PluginMenu menu)
  {
    menus.add(menu);
  }

  public PluginModel getSelectedModel()
  {
    return selectedModel;
  }

  /** Tells the host that an element changed; the host shows it as one line. */
  public void notifySBaseChanged(PluginSBase sbase)
  {
    System.out.println("Changed " + sbase.id + ": notes=" + sbase.notes);
  }

  /** The host's side: the menus that the plug-in registered. */
  public List<PluginMenu> getPluginMenus()
  {
    return menus;
  }

  /** The host's side: the model that the user selected. */
  public void setSelectedModel(PluginModel model)
  {
    selectedModel = model;
  }

  public abstract void addPluginMenu();

  public abstract void modelOpened(PluginSBase sbase);

  public abstract void modelClosed(PluginSBase sbase);

  public abstract void modelSelectChanged(PluginSBase sbase);

  public abstract void SBaseAdded(PluginSBase sbase);

  public abstract void SBaseChanged(PluginSBase sbase);

  public abstract void SBaseDeleted(PluginSBase sbase);
}
