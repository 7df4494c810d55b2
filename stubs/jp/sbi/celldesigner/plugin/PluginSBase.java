package jp.sbi.celldesigner.plugin;

/**
 * Stand-in for the host application's plugin API (the host is not part of this project): an
 * element of a model held in memory, with its id, its name and its notes.
 */
public abstract class PluginSBase
{
  String id;
  String name;
  String notes = "";

  PluginSBase(String id, String name)
  {
    this.id = id;
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setNotes(String notes)
  {
    this.notes = notes;
  }

  public String getNotes()
  {
    return notes;
  }
}
