package IxvaTra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the scripts' real dialogs as a user would: each step queued by {@link #when} runs, in order, once
 * a shell with its window title is open, and fails the test when none opens within 15 seconds.
 */
abstract class DialogTest {
    private static final Display DISPLAY = Display.getDefault();
    private final Deque<Step> steps = new ArrayDeque<>();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private int waited;

    @BeforeEach
    void capture() {
        Window.setExceptionHandler(t -> {
            throw t instanceof Error ? (Error) t : new AssertionError(t);
        });
        System.setOut(new PrintStream(printed, true));
    }

    @AfterEach
    void closeAll() {
        System.setOut(out);
        for (Shell shell : DISPLAY.getShells()) {
            shell.dispose();
        }
        int left = steps.size();
        steps.clear();
        assertEquals(0, left, "steps that did not run");
    }

    String printed() {
        return printed.toString();
    }

    void when(String title, Consumer<Shell> step) {
        steps.add(new Step(title, step));
        if (steps.size() == 1) {
            DISPLAY.timerExec(50, this::poll);
        }
    }

    private void poll() {
        if (steps.isEmpty()) {
            return;
        }
        DISPLAY.timerExec(50, this::poll);
        for (Shell shell : DISPLAY.getShells()) {
            if (shell.isVisible() && steps.peek().title.equals(shell.getText())) {
                waited = 0;
                steps.remove().action.accept(shell);
                return;
            }
        }
        if (++waited > 300) {
            throw new AssertionError("no dialog titled " + steps.peek().title);
        }
    }

    /** The first control of the type from the one that reads the text on, in the shell's tab order. */
    static <C extends Control> C find(Composite shell, String text, Class<C> type) {
        return all(shell, text, type).get(0);
    }

    /** For each control that reads the text, the first control of the type from it on. */
    static <C extends Control> List<C> all(Composite shell, String text, Class<C> type) {
        List<Control> controls = controls(shell);
        List<C> found = new ArrayList<>();
        for (int i = 0; i < controls.size(); i++) {
            if (text.equals(text(controls.get(i)))) {
                int j = i;
                while (!type.isInstance(controls.get(j))) {
                    j++;
                }
                found.add(type.cast(controls.get(j)));
            }
        }
        return found;
    }

    /** Whether some label or text of the shell holds the message. */
    static boolean shows(Shell shell, String message) {
        return controls(shell).stream().anyMatch(c -> c.isVisible() && String.valueOf(text(c)).contains(message));
    }

    static void type(Composite shell, String label, String value) {
        find(shell, label, Text.class).setText(value);
    }

    static void choose(Combo combo, String item) {
        combo.select(combo.indexOf(item));
        combo.notifyListeners(SWT.Selection, new Event());
    }

    /** Selects the item of the tab folder or tree as a user's click does. */
    static void select(Composite control, Item item) {
        Event click = new Event();
        click.item = item;
        if (item instanceof TreeItem) {
            ((Tree) control).setSelection((TreeItem) item);
        } else {
            ((TabFolder) control).setSelection((TabItem) item);
        }
        control.notifyListeners(SWT.Selection, click);
    }

    /** Presses a button, or toggles a check box, by its text. */
    static void click(Composite shell, String text) {
        Button button = find(shell, text, Button.class);
        if ((button.getStyle() & SWT.CHECK) != 0) {
            button.setSelection(!button.getSelection());
        }
        button.notifyListeners(SWT.Selection, new Event());
    }

    private static String text(Control c) {
        return c instanceof Label ? ((Label) c).getText()
                : c instanceof Button ? ((Button) c).getText().replace("&", "")
                : c instanceof Text ? ((Text) c).getText() : null;
    }

    private record Step(String title, Consumer<Shell> action) {
    }

    private static List<Control> controls(Composite parent) {
        List<Control> all = new ArrayList<>();
        for (Control child : parent.getChildren()) {
            all.add(child);
            if (child instanceof Composite) {
                all.addAll(controls((Composite) child));
            }
        }
        return all;
    }
}
