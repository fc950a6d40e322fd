/*
 * Runs the field examples through ScriptRunner.run and checks how their composite fields switch,
 * link and edit controls while the dialog is open. Most examples open one dialog titled Dialogs.
 * Each test queues one step per dialog with when before the run, because the run blocks until the
 * dialogs close. Pages hidden by the multi-page layout report isVisible false, which tells the
 * tests which page is on top. The printed result line then confirms the value left selected.
 */
package IxvaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.geensys.ecl.pluglet.scripting.ScriptRunner;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.Test;

class FieldExamplesTest extends DialogTest {

    @Test
    void multiPageExample1ShowsOnlyTheChosenPage() {
        when("Dialogs", s -> {
            Text name = find(s, "Project name", Text.class);
            Text firstName = find(s, "First name", Text.class);
            assertTrue(name.isVisible());
            assertFalse(firstName.isVisible());
            // choose selects by item text and fires Selection, so the field switches page as on a
            // user's pick; (None) shows no page at all.
            choose(find(s, "Select page", Combo.class), "Page 2");
            assertFalse(name.isVisible());
            assertTrue(firstName.isVisible());
            choose(find(s, "Select page", Combo.class), "(None)");
            assertFalse(name.isVisible() || firstName.isVisible());
            click(s, "OK");
        });
        assertEquals(0, ScriptRunner.run("IxvaTra.MultiPageCompositeFieldExample1"));
        // The value left selected, (None), is what the script prints.
        assertTrue(printed().endsWith("return: 0 selected page: (None)\n"), printed());
    }

    @Test
    void multiPageExample2SwitchesEachSectionAlone() {
        when("Dialogs", s -> {
            // all returns one control per matching label, in the shell's child order, so index 0
            // belongs to the first such label in the dialog.
            List<Combo> selects = all(s, "Select page", Combo.class);
            List<Text> firstNames = all(s, "First name", Text.class);
            List<Text> descriptions = all(s, "Description", Text.class);
            // Last name is a multi-line text, as is the Description shown after switching.
            assertTrue((find(s, "Last name", Text.class).getStyle() & SWT.MULTI) != 0);
            choose(selects.get(0), "Description");
            assertTrue(descriptions.get(0).isVisible() && (descriptions.get(0).getStyle() & SWT.MULTI) != 0);
            // Switching the first selector changes only firstNames.get(1); the other two keep
            // their page.
            assertFalse(firstNames.get(1).isVisible());
            assertTrue(firstNames.get(0).isVisible() && firstNames.get(2).isVisible());
            // The second selector set to (None) hides both its pages, while the first section
            // still shows its Description.
            choose(selects.get(1), "(None)");
            assertFalse(firstNames.get(2).isVisible() || descriptions.get(1).isVisible());
            assertTrue(descriptions.get(0).isVisible());
            click(s, "OK");
        });
        assertEquals(0, ScriptRunner.run("IxvaTra.MultiPageCompositeFieldExample2"));
    }

    @Test
    void multiTabExample1KeepsTabsAndChoiceInStep() {
        when("Dialogs", s -> {
            // The tab folder is the first one after the Select page label, and the combo is the
            // first combo after it.
            TabFolder tabs = find(s, "Select page", TabFolder.class);
            Combo select = find(s, "Select page", Combo.class);
            choose(select, "Page 2");
            // Picking Page 2 in the combo selects tab index 1, and selecting tab 0 puts Page 1
            // back into the combo, so the two stay in step both ways.
            assertEquals(1, tabs.getSelectionIndex());
            select(tabs, tabs.getItem(0));
            assertEquals("Page 1", select.getText());
            // Ending on the second tab makes the script print Page 2, so a tab click also sets the
            // field's value.
            select(tabs, tabs.getItem(1));
            click(s, "OK");
        });
        assertEquals(0, ScriptRunner.run("IxvaTra.MultiTabCompositeFieldExample1"));
        assertTrue(printed().endsWith("return: 0 selected page: Page 2\n"), printed());
    }

    @Test
    void treeExample1AddsAndRemovesNodes() {
        when("Dialogs", s -> {
            Tree tree = find(s, "Nodes", Tree.class);
            Button add = find(s, "Add child", Button.class);
            Button remove = find(s, "Remove", Button.class);
            assertEquals(3, tree.getItemCount());
            // With nothing selected, both buttons are hidden.
            assertFalse(add.getVisible() || remove.getVisible());
            TreeItem root2 = tree.getItem(1);
            Event expand = new Event();
            expand.item = root2;
            // setExpanded does not send the Expand event, so the test sends it first, as a user's
            // expansion would.
            tree.notifyListeners(SWT.Expand, expand);
            root2.setExpanded(true);
            // The second root then holds five children, the last named child5.
            assertEquals("child5", root2.getItem(4).getText());
            select(tree, root2);
            // A root shows only Add child; a child shows only Remove.
            assertTrue(add.getVisible());
            assertFalse(remove.getVisible());
            click(s, "Add child");
            // The new node goes at the end, at index 5.
            assertEquals("newChild", root2.getItem(5).getText());
            select(tree, root2.getItem(5));
            assertTrue(remove.getVisible());
            click(s, "Remove");
            // Removing it leaves five children and no selection, so both buttons hide again.
            assertEquals(5, root2.getItemCount());
            assertFalse(add.getVisible() || remove.getVisible());
            click(s, "OK");
        });
        assertEquals(0, ScriptRunner.run("IxvaTra.TreeFieldExample1"));
        assertTrue(printed().endsWith("return: 0\n"), printed());
    }

    @Test
    void radixExampleReopensWithTheRadixChosenByHand() {
        String title = "TextWithRadixChooserField example.";
        when(title, s -> {
            Text address = find(s, "Address", Text.class);
            Combo radix = find(s, "Address", Combo.class);
            // Address 1024 is shown in radix 16 as 400 (4 × 256); radix 2 gives 10000000000, which
            // is 2 to the 10th, and radix 10 gives 1024.
            assertEquals("400", address.getText());
            assertEquals("16", radix.getText());
            assertEquals("10", find(s, "Value", Text.class).getText());
            choose(radix, "2");
            assertEquals("10000000000", address.getText());
            choose(radix, "10");
            assertEquals("1024", address.getText());
            click(s, "OK");
        });
        // The second opening shows the address in radix 10, the one chosen by hand before OK, and
        // the combo after Value reads 10.
        when(title, s -> {
            assertEquals("1024", find(s, "Address", Text.class).getText());
            assertEquals("10", find(s, "Value", Combo.class).getText());
            click(s, "Cancel");
        });
        // The run returns 0 although the second dialog was cancelled, so the script's run returns
        // true either way.
        assertEquals(0, ScriptRunner.run("IxvaTra.TextWithRadixChooserFieldExample"));
    }
}
