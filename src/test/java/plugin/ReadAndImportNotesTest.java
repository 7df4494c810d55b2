/*
 * Runs ReadAndImportNotes.readNotesFile on small CSV files written to a temporary folder, against
 * a fresh example model set on the plug-in before each test. The tests check the message that
 * comes back, the notes that end up on model elements, and the one-line log file written next to
 * the CSV. One test also checks the line that notifySBaseChanged prints.
 */
package plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.ExampleHost;
import jp.sbi.celldesigner.plugin.PluginModel;
import jp.sbi.celldesigner.plugin.PluginSBase;

/** Jobs 3 to 6: imports through readNotesFile on the plug-in's selected model. */
class ReadAndImportNotesTest
{
  @TempDir
  File dir;

  /**
   * JUnit Jupiter makes a new test instance for each test method by default, so each test gets its
   * own plug-in.
   */
  private ImportNotesPlugin plugin = new ImportNotesPlugin();
  private PluginModel model;
  private File csv;

  @BeforeEach
  void selectExampleModel()
  {
    // A fresh model means notes set by one test or case cannot show up in the next.
    model = ExampleHost.createModel();
    plugin.setSelectedModel(model);
  }

  private String read(String key, String type, String... lines) throws Exception
  {
    // Every call rewrites the same file, so log() always reads the log of the latest import. The
    // lines are joined with no trailing line break.
    csv = new File(dir, "notes.csv");
    Files.write(csv.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    return new ReadAndImportNotes(plugin).readNotesFile(csv, key, type);
  }

  private String log() throws IOException
  {
    // trim drops any trailing line break. The rows that are passed over leave nothing, since the
    // log must equal one line.
    return new String(Files.readAllBytes(new File(csv.getPath() + ".ImportNotes.log").toPath()),
        StandardCharsets.UTF_8).trim();
  }

  @Test
  void importsByIdForEveryKindAndTellsTheHost() throws Exception
  {
    // elements, ids and ImportNotesDialog.fileType are read by the same index, so the order of
    // each array must match fileType.
    PluginSBase[] elements = {model.getSpecies("s2"), model.getProtein("pr2"), model.getGene("gn2"),
        model.getRNA("rn2"), model.getAntiSenseRNA("ar2"), model.getReaction("re2"),
        model.getCompartment("c2")};
    String[] ids = {"s2", "pr2", "gn2", "rn2", "ar2", "re2", "c2"};
    PrintStream out = System.out;
    ByteArrayOutputStream host = new ByteArrayOutputStream();
    // notifySBaseChanged prints to System.out, so the output is captured here; the finally block
    // puts System.out back even if an assertion fails.
    System.setOut(new PrintStream(host, true));
    try
    {
      for (int i = 0; i < ids.length; i++)
      {
        String type = ImportNotesDialog.fileType[i];
        // Clearing the buffer leaves only this import's change line to compare.
        host.reset();
        // no class or type column: they are needed only by Name
        assertEquals("1  " + type + " Notes was imported.",
            read("ID", type, "id,notes", ids[i] + ",about " + type, "nosuch,passed over"));
        assertEquals("about " + type, elements[i].getNotes());
        assertEquals("ID=" + ids[i] + ", Notes=about " + type, log());
        assertEquals("Changed " + ids[i] + ": notes=about " + type, host.toString().trim());
      }
    }
    finally
    {
      System.setOut(out);
    }
    // s1 keeps its empty notes, which shows that only the listed id was matched.
    assertEquals("", model.getSpecies("s1").getNotes());
  }

  @Test
  void importsByNameMatchingClassOrType() throws Exception
  {
    // TP53 is species s1 of class PROTEIN and s2 of class GENE
    assertEquals("1  Species Notes was imported.", read("Name", "Species", "name,class,notes",
        "TP53,GENE,gene form", "MDM2,PROTEIN,no such class"));
    // A Name import logs the id it found together with the class.
    assertEquals("Name=TP53, ID=s2, Class=GENE, Notes=gene form", log());
    assertEquals("gene form", model.getSpecies("s2").getNotes());
    assertEquals("", model.getSpecies("s1").getNotes());
    assertEquals("", model.getSpecies("s3").getNotes());

    // The type column comes first here, so columns are found by their header names and not by
    // position.
    assertEquals("1  Proteins Notes was imported.", read("Name", "Proteins", "type,name,notes",
        "RECEPTOR,EGFR,receptor", "RECEPTOR,TP53,wrong type"));
    assertEquals("Name=EGFR, ID=pr2, Type=RECEPTOR, Notes=receptor", log());
    assertEquals("", model.getProtein("pr1").getNotes());

    assertEquals("1  Reactions Notes was imported.", read("Name", "Reactions", "name,type,notes",
        "binding,HETERODIMER_ASSOCIATION,bind", "transcription,STATE_TRANSITION,wrong type"));
    assertEquals("Name=binding, ID=re2, Type=HETERODIMER_ASSOCIATION, Notes=bind", log());
    assertEquals("", model.getReaction("re1").getNotes());

    // Each row gives the kind, a name and the id expected. MDM2 is both gene gn2 and RNA rn2, so
    // the chosen type decides which list is searched.
    String[][] byNameAlone = {{"Genes", "MDM2", "gn2"}, {"RNAs", "MDM2", "rn2"},
        {"asRNAs", "MDM2-AS1", "ar2"}, {"Compartments", "nucleus", "c2"}};
    for (String[] c : byNameAlone)
    {
      assertEquals("1  " + c[0] + " Notes was imported.",
          read("Name", c[0], "name,notes", c[1] + ",by name", "nothing,passed over"));
      assertEquals("Name=" + c[1] + ", ID=" + c[2] + ", Notes=by name", log());
    }
    assertEquals("by name", model.getCompartment("c2").getNotes());
  }

  @Test
  void readsQuotedNotes() throws Exception
  {
    // key, CSV lines split at |, count, then the notes of s1, s2 and s3
    String[][] cases = {
        {"ID", "id,notes,class|s1,hello,", "1", "hello", "", ""},
        {"ID", "id,notes,class|s1,\"a, b\",PROTEIN|s2,plain,GENE", "2", "a, b", "plain", ""},
        {"ID", "id,class,notes|s1,PROTEIN,\"x \"\"y\"\", z\"|s2,GENE,plain|s3,GENE,\"\"\"\"", "3",
            "x \"y\", z", "plain", "\""},
        {"ID", "id,class,notes|s1,PROTEIN,\"x \"\"y\"\"\"|s2,GENE,plain|s3,GENE,third", "3",
            "x \"y\"", "plain", "third"},
        {"ID", "id,notes,class|s1,\"line one|line two\",PROTEIN|s2,plain,GENE", "2",
            "line one\nline two", "plain", ""},
        {"ID", "id,class,notes|s1,PROTEIN,\"line one|line two\"|s2,GENE,plain", "2",
            "line one\nline two", "plain", ""},
        {"Name", "name,notes,class|TP53,\"line one|line two\",GENE|MDM2,\"a, b\",GENE", "2",
            "", "line one\nline two", "a, b"}};
    for (String[] c : cases)
    {
      // Each case needs a clean model, because earlier cases have set notes.
      selectExampleModel();
      // Splitting at | gives the file's lines, so a | inside quotes becomes a line break within
      // one quoted field. For example, "line one|line two" is read as the notes line one\nline
      // two.
      String message = read(c[0], "Species", c[1].split("\\|"));
      // The count and the verb agree: "1 ... was", "2 ... were". The CSV text labels any failure.
      assertEquals(c[2] + "  Species Notes " + (c[2].equals("1") ? "was" : "were") + " imported.",
          message, c[1]);
      assertEquals(c[3], model.getSpecies("s1").getNotes(), c[1]);
      assertEquals(c[4], model.getSpecies("s2").getNotes(), c[1]);
      assertEquals(c[5], model.getSpecies("s3").getNotes(), c[1]);
    }
  }

  @Test
  void refusesCsvWithoutNeededColumn() throws Exception
  {
    // key, type, header, message
    String[][] cases = {
        {"ID", "Species", "name,notes", "ID column is not included."},
        {"Name", "Genes", "id,notes", "Name column is not included."},
        {"ID", "Genes", "id,note", "Notes column is not included."},
        {"Name", "Species", "name,type,notes", "Class column is not included."},
        {"Name", "Proteins", "name,class,notes", "Type column is not included."},
        {"Name", "Reactions", "name,class,notes", "Type column is not included."}};
    for (final String[] c : cases)
    {
      // The missing column named must fit the case: a Species import by Name needs Class, and a
      // Proteins or Reactions import by Name needs Type.
      InvalidFileTypeException e = assertThrows(InvalidFileTypeException.class,
          () -> read(c[0], c[1], c[2], "s1,TP53"));
      assertEquals(c[3], e.getMessage());
    }
    // None of the refused files changed any notes.
    assertEquals("", model.getSpecies("s1").getNotes());
  }
}
