/*
 * Runs each example of BasicTutorial against its real dialog, either by calling the example method
 * directly or through ScriptRunner.run, which prints the category and label and returns 0 only
 * when the script's run returns true. Each test queues its steps with when, keyed by window title,
 * before anything opens. Opening a dialog blocks in its event loop, and the queued steps fire from
 * display timers inside that loop. Results are checked against what the examples print to
 * System.out, which DialogTest captures.
 */
package IxvaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.geensys.ecl.pluglet.scripting.ScriptRunner;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

class BasicTutorialTest extends DialogTest {
    /**
     * Window titles, matched exactly by when; the wizard shares EXAMPLE5's title, so dialogs with
     * the same title are told apart only by the order of the queued steps.
     */
    static final String EXAMPLE1 = "A basic dialog with 3 texts and 1 check box.";
    static final String EXAMPLE2 = "A small variant of the previous: the 'kind' field is now a drop-down menu.";
    static final String EXAMPLE3 = "Add validators to the text fields.";
    static final String EXAMPLE4 = "Use of a custom validator testing the existence of the directory.";
    static final String EXAMPLE5 = "Use of a PropertyChangeListener to manage dependencies between the 'name' and 'directory' fields.";
    static final String EXAMPLE6 = "A check box is used to enable/disable a text field.";
    static final String ACTIONS = "A basic dialog an action in the first text fied.";

    @Test
    void simpleExample1PrintsWhatWasEntered() {
        when(EXAMPLE1, s -> {
            assertEquals("1024", find(s, "Number", Text.class).getText());
            type(s, "Project name", "baz");
            // The check box starts checked, as simpleExample5 prints createTemplate: true, so one
            // click turns it to false in the printed line.
            click(s, "Create template");
            click(s, "OK");
        });
        assertEquals(0, new BasicTutorial().simpleExample1());
        assertEquals("return: 0 name: baz kind: java createTemplate: false directory: C:\\windows\\foobar\n", printed());
    }

    @Test
    void simpleExample2ChoosesAKindOrNone() {
        when(EXAMPLE2, s -> {
            // The combo lists each kind wrapped in angle brackets while the printed kind is the
            // bare value, so choosing <5> prints kind: 5.
            assertEquals("<3>", find(s, "Kind", Combo.class).getText());
            choose(find(s, "Kind", Combo.class), "<5>");
            click(s, "OK");
        });
        when(EXAMPLE2, s -> {
            // The (None) entry exists only because the field is optional; it stands for a null
            // value, printed as kind: null.
            choose(find(s, "Kind", Combo.class), "(None)");
            click(s, "OK");
        });
        // Each call opens one dialog and consumes the next queued step, in queue order.
        new BasicTutorial().simpleExample2();
        new BasicTutorial().simpleExample2();
        assertTrue(printed().contains("kind: 5 "), printed());
        assertTrue(printed().contains("kind: null "), printed());
    }

    @Test
    void simpleExample3WarnsOnTheNameAndBlocksOkOnTheKind() {
        when(EXAMPLE3, s -> {
            Button ok = find(s, "OK", Button.class);
            // Ten characters still show the default message; the eleventh makes the name validator
            // fail, yet OK stays enabled, so that failure is not an ERROR.
            type(s, "Project name", "abcdefghij");
            assertTrue(shows(s, "Create a new project:"));
            type(s, "Project name", "abcdefghijk");
            assertFalse(shows(s, "Create a new project:"));
            assertTrue(ok.isEnabled());
            // A digit in the kind fails with an ERROR, which takes over the message and disables
            // OK until the kind is letters only again.
            type(s, "Kind", "Java1");
            assertTrue(shows(s, "Should contains only letter"));
            assertFalse(ok.isEnabled());
            type(s, "Kind", "abc");
            assertTrue(ok.isEnabled());
            click(s, "OK");
        });
        assertEquals(0, new BasicTutorial().simpleExample3());
        assertTrue(printed().contains("name: abcdefghijk kind: abc "), printed());
    }

    @Test
    void simpleExample4WarnsWhileTheDirectoryDoesNotExist() {
        when(EXAMPLE4, s -> {
            assertTrue(shows(s, "Directory does not exist"));
            // The JVM's temporary directory exists, so the warning goes away.
            type(s, "Directory", System.getProperty("java.io.tmpdir"));
            assertFalse(shows(s, "Directory does not exist"));
            click(s, "OK");
        });
        assertEquals(0, new BasicTutorial().simpleExample4());
    }

    @Test
    void simpleExample5KeepsNameAndDirectoryInStep() {
        when(EXAMPLE5, s -> {
            // The link runs both ways: the name sets the directory to C:\windows plus the name,
            // and the directory's last segment sets the name.
            type(s, "Project name", "abc");
            assertEquals("C:\\windows\\abc", find(s, "Directory", Text.class).getText());
            type(s, "Directory", "C:\\windows\\xyz");
            assertEquals("xyz", find(s, "Project name", Text.class).getText());
            click(s, "OK");
        });
        assertEquals(0, new BasicTutorial().simpleExample5());
        assertTrue(printed().contains("name: xyz kind: java createTemplate: true directory: C:\\windows\\xyz"), printed());
    }

    @Test
    void simpleExample6EnablesTheDirectoryWhileChecked() {
        when(EXAMPLE6, s -> {
            Text directory = find(s, "Directory", Text.class);
            // The directory starts disabled because the check box starts unchecked; each click
            // flips both.
            assertFalse(directory.isEnabled());
            click(s, "Edit directory");
            assertTrue(directory.isEnabled());
            click(s, "Edit directory");
            assertFalse(directory.isEnabled());
            click(s, "OK");
        });
        assertEquals(0, new BasicTutorial().simpleExample6());
    }

    @Test
    void actionExample1RunsAndHidesItsActions() {
        when(ACTIONS, s -> {
            click(s, "Act1");
            click(s, "Act2");
            // Toggling Create template hides Act2, and toggling it back shows it again.
            click(s, "Create template");
            assertFalse(find(s, "Act2", Button.class).getVisible());
            click(s, "Create template");
            assertTrue(find(s, "Act2", Button.class).getVisible());
            click(s, "OK");
        });
        // Queued second, this step can match only once the main dialog's step has been taken from
        // the queue, which happens before that step runs.
        when("A sub-dialog.", s -> {
            assertEquals("a", find(s, "A", Text.class).getText());
            click(s, "OK");
        });
        assertEquals(0, new BasicTutorial().actionExample1());
        // Hello 2 is printed before the dialog's result line.
        assertTrue(printed().startsWith("Hello 2\nreturn: 0 name: foobar createTemplate: true"), printed());
    }

    @Test
    void wizardExample1FinishesOnlyWithAValidKind() {
        // The wizard's window carries EXAMPLE5's title.
        when(EXAMPLE5, s -> {
            Button finish = find(s, "Finish", Button.class);
            // A kind with a digit disables Finish, as it disables OK in simpleExample3.
            type(s, "Kind", "Java1");
            assertFalse(finish.isEnabled());
            type(s, "Kind", "cpp");
            type(s, "Project name", "abc");
            click(s, "Next >");
            type(s, "Project comment", "line 1\nline 2");
            click(s, "Finish");
        });
        assertEquals(0, new BasicTutorial().wizardExample1());
        // The directory follows the name here too, giving C:\windows\abc.
        assertEquals("return: 0 name: abc kind: cpp directory: C:\\windows\\abc createTemplate: true\n", printed());
    }

    @Test
    void runOpensTheEightDialogsInTurn() {
        for (String title : new String[] { EXAMPLE1, EXAMPLE2, EXAMPLE3, EXAMPLE4, EXAMPLE5, EXAMPLE6, ACTIONS }) {
            when(title, s -> click(s, "OK"));
            // After EXAMPLE6 the script opens the wizard, titled as EXAMPLE5, so its Finish step
            // must sit between EXAMPLE6's and ACTIONS' in the queue; == holds because title is the
            // very constant taken from the array.
            if (title == EXAMPLE6) {
                when(EXAMPLE5, s -> click(s, "Finish"));
            }
        }
        assertEquals(0, ScriptRunner.run("IxvaTra.BasicTutorial"));
        assertTrue(printed().startsWith("HMI Examples: Basic tutorial\n"), printed());
        // Counts result lines by splitting on the marker: 8 dialogs, the 7 plain ones plus the
        // wizard, give 9 pieces.
        assertEquals(8, printed().split("return: 0").length - 1, printed());
        // No shell may remain, so every dialog the script opened was closed.
        assertEquals(0, Display.getDefault().getShells().length, "shells left open");
    }

    @Test
    void runStopsAtTheFirstCancel() {
        for (String title : new String[] { EXAMPLE1, EXAMPLE2, EXAMPLE3, EXAMPLE4, EXAMPLE5, EXAMPLE6 }) {
            when(title, s -> click(s, "OK"));
        }
        // The second EXAMPLE5 step is the wizard's; cancelling it ends the run with 1 before
        // ACTIONS opens, which is why ACTIONS has no step and the output ends with the wizard's
        // return: 1 line.
        when(EXAMPLE5, s -> click(s, "Cancel"));
        assertEquals(1, ScriptRunner.run("IxvaTra.BasicTutorial"));
        assertTrue(printed().endsWith("return: 1 name: foobar kind: java directory: C:\\windows\\foobar createTemplate: true\n"),
                printed());
        assertEquals(0, Display.getDefault().getShells().length, "shells left open");
    }
}
