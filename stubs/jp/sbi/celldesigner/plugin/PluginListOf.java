package jp.sbi.celldesigner.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a list
 * of model elements.
 */
public class PluginListOf
{
  private List<PluginSBase> elements = new ArrayList<PluginSBase>();

  public void add(PluginSBase sbase)
  {
    elements.add(sbase);
  }

  public int size()
  {
    return elements.size();
  }

  public PluginSBase get(int index)
  {
    return elements.get(index);
  }

  /** Returns the element with this id, or null. */
  PluginSBase find(String id)
  {
    for (PluginSBase sbase : elements)
    {
      if (sbase.id.equals(id))
      {
        return sbase;
      }
    }
    return null;
  }
}
