package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * species, drawn in the diagram by one or more aliases.
 */
public class PluginSpecies extends PluginSBase
{
  String speciesClass;

  public PluginSpecies(String id, String name, String speciesClass)
  {
    super(id, name);
    this.speciesClass = speciesClass;
  }

  public String getId()
  {
    return id;
  }
}
