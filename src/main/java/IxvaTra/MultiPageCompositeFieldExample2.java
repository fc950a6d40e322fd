package IxvaTra;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.eclipse.dialogs.ChoiceField;
import com.geensys.eclipse.dialogs.CompositeField;
import com.geensys.eclipse.dialogs.CustomDialog;
import com.geensys.eclipse.dialogs.HLine;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.MultiPageCompositeField;
import com.geensys.eclipse.dialogs.TextField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

public class MultiPageCompositeFieldExample2 implements IActionScript {

    public void initialize(ActionScriptContext sc) {
        sc.setCategory("HMI Examples");
        sc.setLabel("MultiPage CompositeField Example 2");
    }
    
    public boolean isActivable(ActionScriptContext sc) {
        return true;
    }
    
    public void release(ActionScriptContext sc) {
    }

    /**
     * Always returns true. The dialog's return code is not read and nothing is printed.
     */
    public boolean run(ActionScriptContext sc) {
        String title = "Advanced layout handling";
        
        //
        // Section 1 always present:
        //
        
        // Build fields for the first section.
        TextField firstName1 =
                new TextField("First name", "John");
        TextField lastName1 =
                new TextField("Last name", "Smith");
        lastName1.setMultiLine(true);
        ChoiceField<String> gender1 =
                new ChoiceField<String>("Gender", "Male", Arrays.asList("Male", "Female"));

        // Build the composite of the first section.
        CompositeField section1 = new CompositeField("Page 2", new IField[] {
                firstName1, lastName1, gender1 });

        //
        // Section 2 with selectable layout:
        //
        
        // Build fields for the first page of the second section.
        TextField firstName2 =
                new TextField("First name", "John");
        TextField lastName2 =
                new TextField("Last name", "Smith");
        ChoiceField<String> gender2 =
                new ChoiceField<String>("Gender", "Male", Arrays.asList("Male", "Female"));

        // Build the composite of the first page of the second section.
        CompositeField section2Page1 = new CompositeField("Page 1", new IField[] {
                firstName2, lastName2, gender2 });

        // Build fields for the second page of the second section.
        TextField section2Page2 =
                new TextField("Description", "A description");
        section2Page2.setMultiLine(true);
        
        // Build the choice field of the second section.
        final ChoiceField<IField> section2PageSelection =
                new ChoiceField<IField>("Select page", section2Page1, Arrays.<IField>asList(section2Page1, section2Page2)) {
                    public String getText(IField element) {
                        return element.getLabel();
                    }
                };

        // Make it optional to allow a (None) selection.
        section2PageSelection.setOptional(true);
        
        // Create the MultiPageCompositeField to handle the second section.
        final MultiPageCompositeField section2 = new MultiPageCompositeField("", new IField[] {
                section2Page1, section2Page2 });

        // Update the MultiPageCompositeField when the ChoiceField value is changed.
        section2PageSelection.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Only "value" events switch the page shown in section 2.
                if ("value".equals(evt.getPropertyName())) {
                    section2.setSelection(section2PageSelection.getValue());
                }
            }
        });

        // Initialize selection.
        section2.setSelection(section2PageSelection.getValue());

        //
        // Section 3 again with selectable layout:
        //
        
        // Build fields for the first page of the third section.
        TextField firstName3 =
                new TextField("First name", "John");
        TextField lastName3 =
                new TextField("Last name", "Smith");
        ChoiceField<String> gender3 =
                new ChoiceField<String>("Gender", "Male", Arrays.asList("Male", "Female"));

        // Build the composite of the first page of the third section.
        CompositeField section3Page1 = new CompositeField("Page 1", new IField[] {
                firstName3, lastName3, gender3 });

        // Build fields for the second page of the third section.
        TextField section3Page2 =
                new TextField("Description", "A description");
        section3Page2.setMultiLine(true);
        
        // Build the choice field of the third section.
        final ChoiceField<IField> section3PageSelection =
                new ChoiceField<IField>("Select page", section3Page1, Arrays.<IField>asList(section3Page1, section3Page2)) {
                    public String getText(IField element) {
                        return element.getLabel();
                    }
                };

        // Make it optional to allow a (None) selection.
        section3PageSelection.setOptional(true);
        
        // Create the MultiPageCompositeField to handle the third section.
        final MultiPageCompositeField section3 = new MultiPageCompositeField("", new IField[] {
                section3Page1, section3Page2 });

        // Update the MultiPageCompositeField when the ChoiceField value is changed.
        section3PageSelection.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if ("value".equals(evt.getPropertyName())) {
                    section3.setSelection(section3PageSelection.getValue());
                }
            }
        });

        // Initialize selection.
        section3.setSelection(section3PageSelection.getValue());
        
        //
        // Build the global dialog:
        //
        
        CustomDialog dlg = new CustomDialog(null, "Dialogs", "MultiPageCompositeFieldExample2", title,
                new IField[] { section1, new HLine(), section2PageSelection, section2, new HLine(),
                        section3PageSelection, section3 });
        
        // Open the dialog.
        dlg.open();

        return true;
    }

}
