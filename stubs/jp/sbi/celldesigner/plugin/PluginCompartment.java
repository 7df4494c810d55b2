package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * compartment.
 */
public class PluginCompartment extends PluginSBase
{
  public PluginCompartment(String id, String name)
  {
    super(id, name);
  }

  public String getId()
  {
    return id;
  }
}
