/*
 * Defines a dialog script in which a drop-down choice and a two-tab panel pick the same page. Page
 * 1 holds project settings and page 2 holds personal details. Two property-change listeners copy
 * each control's value into the other, so switching tabs updates the choice and picking a choice
 * switches tabs. After the dialog closes, the script prints the dialog's return status and the
 * label of the chosen page.
 */
package IxvaTra;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.eclipse.dialogs.CheckBoxField;
import com.geensys.eclipse.dialogs.ChoiceField;
import com.geensys.eclipse.dialogs.CompositeField;
import com.geensys.eclipse.dialogs.CustomDialog;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.MultiTabCompositeField;
import com.geensys.eclipse.dialogs.TextField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;

public class MultiTabCompositeFieldExample1 implements IActionScript
{
	public void initialize(ActionScriptContext context) {
		context.setCategory("HMI Examples");
		context.setLabel("MultiTab CompositeField Example 1");
	}

	public boolean isActivable(ActionScriptContext context) {
		return true;
	}

	public void release(ActionScriptContext context) {
	}

	public boolean run(final ActionScriptContext context) {

		final String DIALOG_TITLE = "Simple example for a MultiTabCompositeField with 2 pages";

		// page 1
		TextField name1 = new TextField("Project name","foobar");
		TextField kind1 = new TextField("Kind","java");
		CheckBoxField createTemplate1 = new CheckBoxField("Create template",true);
		// The path is built once, when the field is created, so later edits to the project name in
		// the dialog do not change it.
		TextField directory1 = new TextField("Directory","C:\\windows\\" + name1.getValue());

		final CompositeField page1 = new CompositeField("Page 1",new IField[]{name1,kind1,createTemplate1,directory1});

		// page 2
		TextField firstName = new TextField("First name","John");
		TextField lastName = new TextField("Last name","Smith");
		final ChoiceField<String> gender = new ChoiceField<String>("Gender","Male",Arrays.asList("Male","Female"));

		final CompositeField page2 = new CompositeField("Page 2",new IField[]{firstName,lastName,gender});

		// page selection
		final ChoiceField<CompositeField> pageSelection = new ChoiceField<CompositeField>("Select page",page1,Arrays.asList(page1,page2)) {
			public String getText(CompositeField element) { return element.getLabel(); }
		};
		// Makes the choice required, so it is meant to hold one of the two pages.
		pageSelection.setOptional(false);

		// The two tabs are the same CompositeField objects listed in the choice, which lets either
		// value be passed straight to the other control.
		final MultiTabCompositeField multiPage = new MultiTabCompositeField("",new IField[]{page1,page2});

		// monitor page selection
		pageSelection.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				String propName = evt.getPropertyName();
				// Reacts only to "value" changes and ignores every other property fired by the
				// choice.
				if("value".equals(propName)) {
					multiPage.setSelection(pageSelection.getValue());
				}
			}
		});

		// monitor multi page
		multiPage.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				String propName = evt.getPropertyName();
				if("selection".equals(propName)) {
					// The cast works because both tabs given to multiPage are CompositeFields.
					pageSelection.setValue((CompositeField) multiPage.getSelection());
				}
			}
		});

		// The listeners only react to later changes, so this call matches the tabs to the choice's
		// starting value, page1, before the dialog opens.
		multiPage.setSelection(pageSelection.getValue());

		CustomDialog dialog = new CustomDialog(null,"Dialogs","MultiTabCompositeFieldExample1",DIALOG_TITLE,new IField[]{pageSelection,multiPage});

		int status = dialog.open();

		// Checks for null anyway, so the print still works if the choice ends up with no page.
		System.out.println("return: " + status + " selected page: " + (pageSelection.getValue() == null ? "(None)" : pageSelection.getValue().getLabel()));

		return true;
	}

}
