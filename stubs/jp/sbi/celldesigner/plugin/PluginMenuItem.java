package jp.sbi.celldesigner.plugin;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): an item
 * of a plug-in's menu that runs the given action when chosen.
 */
public class PluginMenuItem extends JMenuItem
{
  private static final long serialVersionUID = 1L;

  public PluginMenuItem(String text, ActionListener action)
  {
    super(text);
    addActionListener(action);
  }
}
