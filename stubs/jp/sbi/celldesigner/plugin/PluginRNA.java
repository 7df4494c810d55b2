package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * RNA.
 */
public class PluginRNA extends PluginSBase
{
  public PluginRNA(String id, String name)
  {
    super(id, name);
  }

  public String getExtensionId()
  {
    return id;
  }
}
