/*
 * Registers an action script that, when run, shows a chain of example dialogs and one two-page
 * wizard built from field objects, all parented to a shell that run creates. run calls the eight
 * example methods in a fixed order and stops at the first one whose return code is not Window.OK,
 * so each later example appears only after the earlier ones are confirmed. Each example builds
 * fields with default values and may attach validators, property-change listeners or toolbar
 * actions. It then opens its dialog, prints the return code and field values to standard output,
 * and returns the code. run disposes the shell in a finally block, whichever way it exits.
 */
package IxvaTra;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.eclipse.dialogs.CheckBoxField;
import com.geensys.eclipse.dialogs.ChoiceField;
import com.geensys.eclipse.dialogs.CustomDialog;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.TextField;
import com.geensys.eclipse.dialogs.TextWithRadixChooserField;
import com.geensys.eclipse.dialogs.validators.IValueValidator;
import com.geensys.eclipse.dialogs.validators.RegexValidator;
import com.geensys.eclipse.dialogs.validators.StringSizeValidator;
import com.geensys.eclipse.dialogs.wizards.CustomPage;
import com.geensys.eclipse.dialogs.wizards.CustomWizard;
import com.geensys.eclipse.dialogs.wizards.CustomWizardDialog;
import com.geensys.swt.actions.Action;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Arrays;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * initialize gives the script its menu placement, isActivable places no condition on the context,
 * and release has nothing to free because run disposes its own shell.
 */
public class BasicTutorial implements IActionScript {
    /**
     * Set by run and shared as the parent of every example dialog. Each call to run replaces both
     * with new instances and disposes the shell before it returns.
     */
    private Display display;
    private Shell shell;

    @Override
    public void initialize(ActionScriptContext sc) {
        // Uses the same category string as the other example scripts in this package.
        sc.setCategory("HMI Examples");
        sc.setLabel("Basic tutorial");
    }

    @Override
    public boolean isActivable(ActionScriptContext sc) {
        // Constant true: the script is offered no matter what the context holds.
        return true;
    }

    /**
     * Left empty because run already disposes the only resource it creates, the shell.
     */
    @Override
    public void release(ActionScriptContext sc) {
    }

    @Override
    public boolean run(ActionScriptContext sc) {
        // Get the display
        display = PlatformUI.getWorkbench().getDisplay();
        // Create the shell
        shell = new Shell(display, SWT.SHELL_TRIM);
        // This title is on the parent shell; each example dialog sets its own title and texts.
        shell.setText("Dialog tests");

        // The try ensures the shell is disposed on each early return below and also if an example
        // throws.
        try {
            // Run examples
            if (simpleExample1() != Window.OK) {
                // Returning false here means none of the later examples is built or shown.
                return false;
            }
            if (simpleExample2() != Window.OK) {
                return false;
            }
            if (simpleExample3() != Window.OK) {
                return false;
            }
            if (simpleExample4() != Window.OK) {
                return false;
            }
            if (simpleExample5() != Window.OK) {
                return false;
            }
            if (simpleExample6() != Window.OK) {
                return false;
            }
            if (wizardExample1() != Window.OK) {
                return false;
            }
            if (actionExample1() != Window.OK) {
                return false;
            }
            // Reached only when all eight examples returned Window.OK.
            return true;
        } finally {
            // Runs on every exit from the try. The next call to run creates a fresh display
            // reference and shell, so this disposed shell is never reused.
            shell.dispose();
        }
    }
    
    /**
     * The plainest example: five fields with default values in one dialog, with no validation or
     * links between fields.
     */
    public int simpleExample1() {
        String title = "A basic dialog with 3 texts and 1 check box.";

        // Define the fields
        TextField name =
                new TextField("Project name", "foobar");
        TextField kind =
                new TextField("Kind", "java");
        TextWithRadixChooserField num =
                new TextWithRadixChooserField("Number", "1024");
        // Keeps the radix-chooser field to a single input line.
        num.setMultiLine(false);
        CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        // The default is computed once from name's initial value: "C:\windows\" + "foobar" gives
        // C:\windows\foobar. Later edits to name do not change it here, unlike in simpleExample5,
        // which adds a listener for that.
        TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());

        // Build the dialog
        CustomDialog dlg =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] {
                                name, kind, num, createTemplate, directory });
        // The return code is printed and passed back to run, where any value other than OK stops
        // the remaining examples.
        int returnCode = dlg.open();

        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" kind: " + kind.getValue()
                +" createTemplate: " + createTemplate.getValue()
                +" directory: " + directory.getValue());
        
        // run compares this code with Window.OK to decide whether to go on to simpleExample2.
        return returnCode;
    }
    
    /**
     * Same dialog as simpleExample1 without the number field, but 'kind' is a choice among Integer
     * values instead of free text.
     */
    public int simpleExample2() {
        String title = "A small variant of the previous: the 'kind' field is now a drop-down menu.";

        // Define the fields
        TextField name =
                new TextField("Project name", "foobar");
        // The values are the Integers 1 to 5, with 3 preselected. getText only changes how each
        // value is shown, so 3 appears as "<3>", while kind.getValue still yields the Integer.
        ChoiceField<Integer> kind =
                new ChoiceField<Integer>("Kind", 3, Arrays.asList(1, 2, 3, 4, 5)) {
                    @Override
                    public String getText(Integer element) {
                        return "<" + element + ">";
                    }
                };
        kind.setOptional(true); // Make the field optional to allow a (None) selection.
        CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());

        // Build the dialog
        CustomDialog dlg =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] {
                                name, kind, createTemplate, directory });
        int returnCode = dlg.open();

        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" kind: " + kind.getValue()
                +" createTemplate: " + createTemplate.getValue()
                +" directory: " + directory.getValue());
        
        return returnCode;
    }

    /**
     * Adds validation: a length rule on name and a pattern rule on kind, with different message
     * severities.
     */
    public int simpleExample3() {
        String title = "Add validators to the text fields.";

        // Define the fields
        TextField name =
                new TextField("Project name", "foobar");
        // Length bounds 1 and 10 with WARNING severity; the default "foobar" has 6 characters, so
        // the dialog opens within them.
        name.setValidator(new StringSizeValidator(1, 10, IMessageProvider.WARNING));
        TextField kind =
                new TextField("Kind", "java");
        // ERROR severity, unlike the WARNING on name; the default "java" matches the pattern
        // [a-z]+.
        kind.setValidator(new RegexValidator("[a-z]+", "Should contains only letter", IMessageProvider.ERROR));
        CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());

        // Build the dialog
        CustomDialog dlg =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] {
                                name, kind, createTemplate, directory });
        int returnCode = dlg.open();

        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" kind: " + kind.getValue()
                +" createTemplate: " + createTemplate.getValue()
                +" directory: " + directory.getValue());
        
        return returnCode;
    }

    /**
     * Builds on simpleExample3 by giving the directory field a validator written inline rather
     * than taken from the library.
     */
    public int simpleExample4() {
        String title = "Use of a custom validator testing the existence of the directory.";

        // Define the fields
        TextField name =
                new TextField("Project name", "foobar");
        name.setValidator(new StringSizeValidator(1, 10, IMessageProvider.WARNING));
        TextField kind =
                new TextField("Kind", "java");
        kind.setValidator(new RegexValidator("[a-z]+", "Kind should contains only letters", IMessageProvider.ERROR));
        CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());
        // isValid succeeds when File.exists is true for the entered path, so an existing plain
        // file passes as well as a directory. An empty string gives a File that does not exist, so
        // it fails with the WARNING message below.
        directory.setValidator(new IValueValidator<String>() {
            @Override
            public boolean isValid(String value) {
                return new File(value).exists();
            }
            @Override
            public String getMessage() {
                return "Directory does not exist";
            }
            @Override
            public int getMessageType() {
                return IMessageProvider.WARNING;
            }
        });

        // Build the dialog
        CustomDialog dlg =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] {
                                name, kind, createTemplate, directory });
        int returnCode = dlg.open();

        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" kind: " + kind.getValue()
                +" createTemplate: " + createTemplate.getValue()
                +" directory: " + directory.getValue());
        
        return returnCode;
    }
    
    /**
     * Same fields and validators as simpleExample4, plus one listener that keeps the last path
     * segment of directory equal to name in both directions.
     */
    public int simpleExample5() {
        String title = "Use of a PropertyChangeListener to manage dependencies between the 'name' and 'directory' fields.";

        // Define the fields
        final TextField name =
                new TextField("Project name", "foobar");
        name.setValidator(new StringSizeValidator(1, 10, IMessageProvider.WARNING));
        TextField kind =
                new TextField("Kind", "java");
        kind.setValidator(new RegexValidator("[a-z]+", "Kind should contains only letters", IMessageProvider.ERROR));
        CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        final TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());
        directory.setValidator(new IValueValidator<String>() {
            @Override
            public boolean isValid(String value) {
                return new File(value).exists();
            }
            @Override
            public String getMessage() {
                return "Directory does not exist";
            }
            @Override
            public int getMessageType() {
                return IMessageProvider.WARNING;
            }
        });
        
        // Add a listener on the fields to keep the dependency between them
        PropertyChangeListener controller = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // When name changes, the text after the last backslash of directory is replaced.
                // Example: directory "C:\windows\foobar" and new name "demo" give i = 10, prefix
                // "C:\windows\", and result "C:\windows\demo". With no backslash, i is -1, the
                // prefix is empty, and directory becomes just the name.
                if (evt.getSource() == name) {
                    int i = directory.getValue().lastIndexOf('\\');
                    directory.setValue(directory.getValue().substring(0, i+1) + name.getValue());
                }
                // When directory changes, name takes the text after the last backslash. With no
                // backslash, i + 1 is 0 and the whole string is copied. After the name branch has
                // updated directory, this branch would give back the value name already holds.
                if (evt.getSource() == directory) {
                    int i = directory.getValue().lastIndexOf('\\');
                    name.setValue(directory.getValue().substring(i+1));
                }
            }
        };
        // The same listener is registered on both fields; the source checks above decide which
        // direction to copy.
        name.addPropertyChangeListener(controller);
        directory.addPropertyChangeListener(controller);
        
        // Build the dialog
        CustomDialog dlg =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] {
                                name, kind, createTemplate, directory });
        int returnCode = dlg.open();
        
        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" kind: " + kind.getValue()
                +" createTemplate: " + createTemplate.getValue()
                +" directory: " + directory.getValue());
        
        return returnCode;
    }

    /**
     * Shows a checkbox that switches another field between enabled and disabled, with no
     * validators involved.
     */
    public int simpleExample6() {
        String title = "A check box is used to enable/disable a text field.";

        // Define the fields
        TextField name =
                new TextField("Project name", "foobar");
        final CheckBoxField editDir =
                new CheckBoxField("Edit directory", false);
        final TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());
        // Starts disabled to match the unchecked default of editDir. From then on the listener
        // keeps the two in step.
        directory.setEnabled(false);
        
        // Add a listener on the fields to keep the dependency between them
        PropertyChangeListener controller = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getSource() == editDir) {
                    // The enabled state follows the checkbox value directly: checked means
                    // editable.
                    directory.setEnabled(editDir.getValue());
                }
            }
        };
        // Only editDir is observed; changes to directory or name do not affect the checkbox.
        editDir.addPropertyChangeListener(controller);

        // Build the dialog
        CustomDialog dlg =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] {
                                name, editDir, directory });
        int returnCode = dlg.open();
        
        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" editDir: " + editDir.getValue()
                +" directory: " + directory.getValue());
        
        return returnCode;
    }
    
    /**
     * Reuses the fields, validators and two-way name/directory listener of simpleExample5, but
     * spreads them over a two-page wizard instead of a single dialog.
     */
    public int wizardExample1() {
        String title = "Use of a PropertyChangeListener to manage dependencies between the 'name' and 'directory' fields.";

        // Define the fields
        final TextField name =
                new TextField("Project name", "foobar");
        name.setValidator(new StringSizeValidator(1, 10, IMessageProvider.WARNING));
        TextField kind =
                new TextField("Kind", "java");
        kind.setValidator(new RegexValidator("[a-z]+", "Kind should contains only letters", IMessageProvider.ERROR));
        CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        final TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());
        directory.setValidator(new IValueValidator<String>() {
            @Override
            public boolean isValid(String value) {
                return new File(value).exists();
            }
            @Override
            public String getMessage() {
                return "Directory does not exist";
            }
            @Override
            public int getMessageType() {
                return IMessageProvider.WARNING;
            }
        });
        
        // Add a listener on the fields to keep the dependency between them
        PropertyChangeListener controller = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getSource() == name) {
                    int i = directory.getValue().lastIndexOf('\\');
                    directory.setValue(directory.getValue().substring(0, i+1) + name.getValue());
                }
                if (evt.getSource() == directory) {
                    int i = directory.getValue().lastIndexOf('\\');
                    name.setValue(directory.getValue().substring(i+1));
                }
            }
        };
        // Registering the listener on both fields keeps the link working while the user moves
        // between wizard pages.
        name.addPropertyChangeListener(controller);
        directory.addPropertyChangeListener(controller);
        
        // Build a second wizard page
        TextField comment =
                new TextField("Project comment", "");
        // This field sits alone on the second page; its value is not part of the printed results.
        comment.setMultiLine(true);

        // Create the pages
        CustomPage page1 =
                new CustomPage("wizardExamplePage1",
                        "General Information", "Fill in the fields",
                        new IField[] { name, kind, createTemplate, directory });
        // Pages are shown in the order of the array given to the wizard: general information
        // first, then the comment.
        CustomPage page2 =
                new CustomPage("wizardExamplePage2",
                        "Comment", "Please specify a comment",
                        new IField[] { comment });

        // Create the wizard
        CustomWizard wizard = new CustomWizard(title, new CustomPage[] { page1, page2 }) {
            // No finish work is done here; the results are read from the fields after open
            // returns.
            @Override
            protected boolean doPerformFinish() {
                return true;
            }
        };
        
        // Create the dialog
        CustomWizardDialog dlg = new CustomWizardDialog(shell, wizard);
        
        // Open the wizard
        int returnCode = dlg.open();
        
        // Print the results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" kind: " + kind.getValue()
                +" directory: " + directory.getValue()
                +" createTemplate: " + createTemplate.getValue());
        
        return returnCode;
    }
    
    /**
     * Attaches toolbar actions to fields. One action opens a nested dialog, and the other's
     * visibility depends on a checkbox.
     */
    public int actionExample1() {
        // Build the dialog base
        final String title = "A basic dialog an action in the first text fied.";
        // The dialog is created with no fields so that action1 can capture it before the fields
        // exist. The fields are added through addFields just before open.
        final CustomDialog customDialog =
                new CustomDialog(shell, title, "New Project",
                        "Create a new project:", new IField[] { });
        
        // Create the first field and add the first action
        TextField name =
                new TextField("Project name", "foobar");
        // Labelled "Act1"; running it opens a second dialog with two fields and discards that
        // dialog's return code and values.
        Action action1 = new Action.Stub("Act1") {
            public void run() {
                String title = "A sub-dialog.";
                TextField f1 =
                        new TextField("A", "a");
                CheckBoxField f2 =
                        new CheckBoxField("B", true);
                // customDialog.getShell() is read when the action runs, while the outer dialog is
                // open, so the sub-dialog is parented to that dialog rather than to the script's
                // shell.
                new CustomDialog(customDialog.getShell(), title, "New Project",
                        "Create a new project:", new IField[] { f1, f2 }).open();
            }
            public String getToolTip() {
                return "Action 1";
            }
        };
        name.addAction(action1);
        
        // Create the second field and add the second action
        final CheckBoxField createTemplate =
                new CheckBoxField("Create template", true);
        // Labelled "Act2"; running it only prints a line to standard output.
        Action action2 = new Action.Stub("Act2") {
            public void run() {
                System.out.println("Hello 2");
            }
            public String getToolTip() {
                return "Action 2";
            }
            // Visibility depends on the check box state
            public int getVisibility() {
                // Gives 1 while createTemplate is checked and 3 otherwise; the value is read from
                // the checkbox at the moment it is asked for.
                return createTemplate.getValue() ? 1 : 3;
            }
        };
        createTemplate.addAction(action2);
        
        // Add a third field
        TextField directory =
                new TextField("Directory", "C:\\windows\\" + name.getValue());

        // Update tool bar when the checkbox change (to apply Action visibility)
        PropertyChangeListener controller = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getSource() == createTemplate) {
                    createTemplate.refreshToolBar();
                }
            }
        };
        // Without this listener, the toolbar would not be asked to refresh when the box is
        // toggled.
        createTemplate.addPropertyChangeListener(controller);
        
        // Add the fields to the dialog and open it
        customDialog.addFields(new IField[] {
                name, createTemplate, directory });
        // addFields must come before open so that the three fields are part of the dialog when it
        // is shown.
        int returnCode = customDialog.open();
        
        // Print results
        System.out.println(
                "return: " + returnCode
                +" name: " + name.getValue()
                +" createTemplate: " + createTemplate.getValue()
                +" directory: " + directory.getValue());
        
        // As the last example, this code alone decides whether run returns true.
        return returnCode;
    }
}
