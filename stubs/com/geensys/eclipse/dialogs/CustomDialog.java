// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import com.geensys.eclipse.dialogs.validators.IValueValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog of fields, a row each. The fields' validators are checked when it opens and after each change:
 * a failing one's message shows in the title area, and OK is disabled while an ERROR fails.
 * open() returns OK (0) or CANCEL (1), also on closing the window.
 */
public class CustomDialog extends TitleAreaDialog {
    private final String windowTitle;
    private final String title;
    private final String message;
    private final List<IField> fields = new ArrayList<>();

    public CustomDialog(Shell parent, String windowTitle, String title, String message, IField[] fields) {
        super(parent);
        this.windowTitle = windowTitle;
        this.title = title;
        this.message = message;
        addFields(fields);
    }

    /** Appends fields; to be called before open. */
    public void addFields(IField[] more) {
        fields.addAll(Arrays.asList(more));
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(windowTitle);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite area = (Composite) super.createDialogArea(parent);
        setTitle(title);
        Composite rows = CompositeField.createRows(new Composite(area, SWT.NONE), fields(), this::validate);
        rows.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        validate();
    }

    private void validate() {
        IValueValidator<?> failure = CompositeField.failure(fields());
        setMessage(failure == null ? message : failure.getMessage(),
                failure == null ? IMessageProvider.NONE : failure.getMessageType());
        Button ok = getButton(OK);
        if (ok != null) {
            ok.setEnabled(failure == null || failure.getMessageType() != IMessageProvider.ERROR);
        }
    }

    private IField[] fields() {
        return fields.toArray(new IField[0]);
    }
}
