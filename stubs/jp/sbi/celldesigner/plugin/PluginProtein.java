package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * protein, with its type such as GENERIC or RECEPTOR.
 */
public class PluginProtein extends PluginSBase
{
  private String type;

  public PluginProtein(String id, String name, String type)
  {
    super(id, name);
    this.type = type;
  }

  public String getType()
  {
    return type;
  }

  public String getExtensionId()
  {
    return id;
  }
}
