package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): a
 * reaction, with its reaction type such as STATE_TRANSITION.
 */
public class PluginReaction extends PluginSBase
{
  private String reactionType;

  public PluginReaction(String id, String name, String reactionType)
  {
    super(id, name);
    this.reactionType = reactionType;
  }

  public String getReactionType()
  {
    return reactionType;
  }

  public String getId()
  {
    return id;
  }
}
