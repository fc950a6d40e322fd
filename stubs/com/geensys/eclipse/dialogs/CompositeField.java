// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import com.geensys.eclipse.dialogs.validators.IValueValidator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/** A group of fields shown under its label, a row each. */
public class CompositeField extends AbstractField {
    protected final IField[] fields;

    public CompositeField(String label, IField[] fields) {
        super(label);
        this.fields = fields;
    }

    @Override
    public void createRow(Composite parent, Runnable onChange) {
        Group group = new Group(parent, SWT.NONE);
        group.setText(getLabel());
        group.setLayoutData(spanRow());
        createRows(group, fields, onChange);
    }

    @Override
    public void addFailures(List<IValueValidator<?>> failures) {
        for (IField field : fields) {
            field.addFailures(failures);
        }
    }

    /** Lays the fields out in rows of label, control and action buttons in the composite, and returns it. */
    public static Composite createRows(Composite composite, IField[] fields, Runnable onChange) {
        composite.setLayout(new GridLayout(3, false));
        for (IField field : fields) {
            field.createRow(composite, onChange);
        }
        return composite;
    }

    /** The failing validator to show: the first that fails with an ERROR, else the first that fails, else null. */
    public static IValueValidator<?> failure(IField[] fields) {
        List<IValueValidator<?>> failures = new ArrayList<>();
        for (IField field : fields) {
            field.addFailures(failures);
        }
        return failures.stream().filter(v -> v.getMessageType() == IMessageProvider.ERROR).findFirst()
                .orElse(failures.isEmpty() ? null : failures.get(0));
    }

    /** Layout data for a control that takes a whole row. */
    static GridData spanRow() {
        return new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
    }
}
