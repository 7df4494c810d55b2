package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a model
 * held in memory. The host fills its lists; each getX(id) finds an element by its id, or returns
 * null.
 */
public class PluginModel
{
  private PluginListOf speciesAliases = new PluginListOf();
  private PluginListOf proteins = new PluginListOf();
  private PluginListOf genes = new PluginListOf();
  private PluginListOf rnas = new PluginListOf();
  private PluginListOf antiSenseRNAs = new PluginListOf();
  private PluginListOf reactions = new PluginListOf();
  private PluginListOf compartments = new PluginListOf();

  public PluginListOf getListOfAllSpeciesAlias()
  {
    return speciesAliases;
  }

  /** Every species is drawn by at least one alias, so it is found through them. */
  public PluginSpecies getSpecies(String id)
  {
    for (int i = 0; i < speciesAliases.size(); i++)
    {
      PluginSpecies species = ((PluginSpeciesAlias) speciesAliases.get(i)).getSpecies();
      if (species.id.equals(id))
      {
        return species;
      }
    }
    return null;
  }

  public PluginListOf getListOfProteins()
  {
    return proteins;
  }

  public PluginProtein getProtein(String id)
  {
    return (PluginProtein) proteins.find(id);
  }

  public PluginListOf getListOfGenes()
  {
    return genes;
  }

  public PluginGene getGene(String id)
  {
    return (PluginGene) genes.find(id);
  }

  public PluginListOf getListOfRNAs()
  {
    return rnas;
  }

  public PluginRNA getRNA(String id)
  {
    return (PluginRNA) rnas.find(id);
  }

  public PluginListOf getListOfAntiSenseRNAs()
  {
    return antiSenseRNAs;
  }

  public PluginAntiSenseRNA getAntiSenseRNA(String id)
  {
    return (PluginAntiSenseRNA) antiSenseRNAs.find(id);
  }

  public PluginListOf getListOfReactions()
  {
    return reactions;
  }

  public PluginReaction getReaction(String id)
  {
    return (PluginReaction) reactions.find(id);
  }

  public PluginListOf getListOfCompartments()
  {
    return compartments;
  }

  public PluginCompartment getCompartment(String id)
  {
    return (PluginCompartment) compartments.find(id);
  }
}
