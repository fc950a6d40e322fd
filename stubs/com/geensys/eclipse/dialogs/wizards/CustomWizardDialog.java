// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs.wizards;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/** The dialog of a CustomWizard: open() returns OK (0) after Finish and CANCEL (1) on Cancel. */
public class CustomWizardDialog extends WizardDialog {
    public CustomWizardDialog(Shell parent, CustomWizard wizard) {
        super(parent, wizard);
    }
}
