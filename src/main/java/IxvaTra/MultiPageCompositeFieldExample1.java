package IxvaTra;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.eclipse.dialogs.CheckBoxField;
import com.geensys.eclipse.dialogs.ChoiceField;
import com.geensys.eclipse.dialogs.CompositeField;
import com.geensys.eclipse.dialogs.CustomDialog;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.MultiPageCompositeField;
import com.geensys.eclipse.dialogs.TextField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

public class MultiPageCompositeFieldExample1 implements IActionScript {

    public void initialize(ActionScriptContext sc) {
        sc.setCategory("HMI Examples");
        sc.setLabel("MultiPage CompositeField Example 1");
    }
    
    public boolean isActivable(ActionScriptContext sc) {
        return true;
    }
    
    public void release(ActionScriptContext sc) {
    }

    /**
     * Always returns true, whatever code the dialog returns. A null selection is printed as
     * "(None)".
     */
    public boolean run(ActionScriptContext sc) {
        String title = "Simple example for a MultiPageCompositeField with 2 pages";
        
        // Build fields for the first page.
        TextField name1 =
                new TextField("Project name", "foobar");
        TextField kind1 =
                new TextField("Kind", "java");
        CheckBoxField createTemplate1 =
                new CheckBoxField("Create template", true);
        TextField directory1 =
                new TextField("Directory", "C:\\windows\\" + name1.getValue());
        
        // Build the composite of the first page.
        CompositeField page1 =
                new CompositeField("Page 1", new IField[] {
                        name1, kind1, createTemplate1, directory1 });

        // Build fields for the second page.
        TextField firstName =
                new TextField("First name", "John");
        TextField lastName =
                new TextField("Last name", "Smith");
        ChoiceField<String> gender =
                new ChoiceField<String>("Gender", "Male", Arrays.asList("Male", "Female"));

        // Build the composite of the second page.
        CompositeField page2 = new CompositeField("Page 2", new IField[] {
                firstName, lastName, gender });

        // Build the choice field containing the pages.
        final ChoiceField<CompositeField> pageSelection =
                new ChoiceField<CompositeField>("Select page", page1, Arrays.asList(page1, page2)) {
                    public String getText(CompositeField element) {
                        return element.getLabel();
                    }
                };

        // Make it optional to allow a (None) selection.
        pageSelection.setOptional(true);
        
        // Create the MultiPageCompositeField with the 2 pages.
        final MultiPageCompositeField multiPage = new MultiPageCompositeField("", new IField[] {
                page1, page2 });

        // Update the MultiPageCompositeField when the ChoiceField value is changed.
        pageSelection.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Only "value" events switch the shown page. Other property changes of the choice
                // field are ignored.
                if ("value".equals(evt.getPropertyName())) {
                    multiPage.setSelection(pageSelection.getValue());
                }
            }
        });

        // Initialize selection.
        multiPage.setSelection(pageSelection.getValue());

        // Build the dialog with the choice field and the multi page.
        CustomDialog dlg = new CustomDialog(null, "Dialogs", "MultiPageCompositeFieldExample1", title,
                new IField[] { pageSelection, multiPage });
        
        // Open the dialog.
        int returnCode = dlg.open();

        // Print results.
        System.out.println("return: " + returnCode
                + " selected page: " + (pageSelection.getValue() == null ? "(None)" : pageSelection.getValue().getLabel()));
        
        return true;
    }

}
