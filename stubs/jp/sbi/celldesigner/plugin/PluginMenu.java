package jp.sbi.celldesigner.plugin;

import javax.swing.JMenu;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * plug-in's menu, which the host puts in its menu bar.
 */
public class PluginMenu extends JMenu
{
  private static final long serialVersionUID = 1L;

  public PluginMenu(String text)
  {
    super(text);
  }
}
