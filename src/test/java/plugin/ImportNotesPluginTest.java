/*
 * Drives the plug-in's Swing menu and dialog as a user would. openDialog builds a plug-in, checks
 * that it has one menu with one item, clicks that item on the event thread, and then finds the
 * dialog that it opened among the JVM's windows. Both tests open their own dialog this way, and
 * both end by getting rid of it.
 */
package plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jp.sbi.celldesigner.plugin.PluginMenu;

/** Jobs 1 and 2: the menu the host shows, and the dialog it opens. Runs under Xvfb. */
class ImportNotesPluginTest
{
  private ImportNotesDialog openDialog() throws Exception
  {
    final ImportNotesPlugin plugin = new ImportNotesPlugin();
    assertEquals(1, plugin.getPluginMenus().size());
    final PluginMenu menu = plugin.getPluginMenus().get(0);
    assertEquals("Import Notes 1.1", menu.getText());
    assertEquals(1, menu.getItemCount());
    final JMenuItem item = menu.getItem(0);
    assertEquals("Select Notes file...", item.getText());
    // invokeAndWait runs the click on the event dispatch thread and returns only after the click's
    // action has run, so the window search below can already see the dialog.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        item.doClick();
      }
    });
    // Window.getWindows also lists windows left from earlier tests, even disposed ones; the
    // isShowing check keeps such a window from being returned.
    for (Window window : Window.getWindows())
    {
      if (window instanceof ImportNotesDialog && window.isShowing())
      {
        return (ImportNotesDialog) window;
      }
    }
    throw new AssertionError("no dialog shown");
  }

  /**
   * Walks the component tree depth first and keys each button by its text. LinkedHashMap keeps the
   * order of first appearance, and the expected string in the test below depends on that order.
   */
  private static void collectButtons(Container container, Map<String, AbstractButton> buttons)
  {
    for (Component component : container.getComponents())
    {
      if (component instanceof AbstractButton)
      {
        buttons.put(((AbstractButton) component).getText(), (AbstractButton) component);
      }
      else if (component instanceof Container)
      {
        collectButtons((Container) component, buttons);
      }
    }
  }

  @Test
  void menuItemOpensDialog() throws Exception
  {
    ImportNotesDialog dialog = openDialog();
    assertEquals("Import Notes 1.1", dialog.getTitle());
    dialog.dispose();
  }

  @Test
  void dialogOffersKeysAndTypesAndCloses() throws Exception
  {
    final ImportNotesDialog dialog = openDialog();
    final Map<String, AbstractButton> buttons = new LinkedHashMap<String, AbstractButton>();
    collectButtons(dialog.getContentPane(), buttons);
    StringBuilder texts = new StringBuilder();
    for (AbstractButton button : buttons.values())
    {
      texts.append(button.isSelected() ? "*" : "").append(button.getText()).append(' ');
    }
    // A star marks a selected button, so ID and Species are the defaults.
    assertEquals("*ID Name *Species Proteins Genes RNAs asRNAs Reactions Compartments Import... Close ",
        texts.toString());

    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
        // each group keeps one choice
        buttons.get("Name").doClick();
        // Picking Name and then Reactions must clear ID and Species, which shows that the key
        // buttons and the type buttons each form a group with one choice.
        buttons.get("Reactions").doClick();
        assertFalse(buttons.get("ID").isSelected());
        assertFalse(buttons.get("Species").isSelected());
        buttons.get("Close").doClick();
      }
    });
    // Close ran inside the event-thread task, so the dialog must be both hidden and disposed by
    // now; a disposed dialog is no longer displayable.
    assertFalse(dialog.isVisible());
    assertFalse(dialog.isDisplayable());
  }
}
