package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): one
 * drawing of a species, named and classed as its species.
 */
public class PluginSpeciesAlias extends PluginSBase
{
  private PluginSpecies species;

  public PluginSpeciesAlias(String id, PluginSpecies species)
  {
    super(id, species.name);
    this.species = species;
  }

  /** Returns the species' class, such as PROTEIN or GENE. */
  public String getType()
  {
    return species.speciesClass;
  }

  public PluginSpecies getSpecies()
  {
    return species;
  }
}
