package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * antisense RNA.
 */
public class PluginAntiSenseRNA extends PluginSBase
{
  public PluginAntiSenseRNA(String id, String name)
  {
    super(id, name);
  }

  public String getExtensionId()
  {
    return id;
  }
}
