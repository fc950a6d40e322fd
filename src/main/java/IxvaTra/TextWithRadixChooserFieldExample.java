/*
 * Opens a project dialog with a name field and two number fields that let the user choose a radix,
 * and opens it again each time it is confirmed. Every pass builds new fields with the same
 * starting values and ids. The loop ends, and run returns true, only when the dialog returns
 * Window.CANCEL.
 */
package IxvaTra;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;
import com.geensys.eclipse.dialogs.CustomDialog;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.TextField;
import com.geensys.eclipse.dialogs.TextWithRadixChooserField;

import org.eclipse.jface.window.Window;

public class TextWithRadixChooserFieldExample implements IActionScript
{
	public void initialize(ActionScriptContext context) {
		context.setCategory("HMI Examples");
		context.setLabel("Text with radix chooser field Example");
	}

	public boolean isActivable(ActionScriptContext context) {
		return true;
	}

	public void release(ActionScriptContext context) {
	}

	public boolean run(ActionScriptContext context) {

		// reopen the dialog until it is cancelled
		while(true) {

			String DIALOG_TITLE = "TextWithRadixChooserField example.";

			TextField name = new TextField("Project name","foobar");

			TextWithRadixChooserField address = new TextWithRadixChooserField("Address");
			address.setId("TextWithRadixChooserField.example.address");
			address.setIntegerValue(1024);
			// Only the address gets a default radix of 16, so the value field keeps the field's
			// own default.
			address.setDefaultRadix(16);

			TextWithRadixChooserField value = new TextWithRadixChooserField("Value");
			value.setId("TextWithRadixChooserField.example.value");
			value.setIntegerValue(10);

			CustomDialog dialog = new CustomDialog(null,DIALOG_TITLE,"New Project","Create a new project:",new IField[]{name,address,value});

			int status = dialog.open();

			// OK reopens the dialog; Cancel or closing the window ends the loop.
			if(status == Window.CANCEL)
				break;
		}

		return true;
	}

}
