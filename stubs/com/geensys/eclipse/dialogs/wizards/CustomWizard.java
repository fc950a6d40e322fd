// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs.wizards;

import org.eclipse.jface.wizard.Wizard;

/** A wizard of pages; Finish calls doPerformFinish, and true closes the wizard. */
public abstract class CustomWizard extends Wizard {
    public CustomWizard(String windowTitle, CustomPage[] pages) {
        setWindowTitle(windowTitle);
        for (CustomPage page : pages) {
            addPage(page);
        }
    }

    @Override
    public boolean performFinish() {
        return doPerformFinish();
    }

    protected abstract boolean doPerformFinish();
}
