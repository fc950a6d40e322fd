// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs.wizards;

import com.geensys.eclipse.dialogs.CompositeField;
import com.geensys.eclipse.dialogs.IField;
import com.geensys.eclipse.dialogs.validators.IValueValidator;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A wizard page of fields, validated as in CustomDialog: a failing validator's message shows in the
 * message area, and the page is not complete while an ERROR fails.
 */
public class CustomPage extends WizardPage {
    private final IField[] fields;

    public CustomPage(String pageName, String title, String description, IField[] fields) {
        super(pageName, title, null);
        setDescription(description);
        this.fields = fields;
    }

    @Override
    public void createControl(Composite parent) {
        setControl(CompositeField.createRows(new Composite(parent, SWT.NONE), fields, this::validate));
        validate();
    }

    private void validate() {
        IValueValidator<?> failure = CompositeField.failure(fields);
        setMessage(failure == null ? null : failure.getMessage(),
                failure == null ? IMessageProvider.NONE : failure.getMessageType());
        setPageComplete(failure == null || failure.getMessageType() != IMessageProvider.ERROR);
    }
}
