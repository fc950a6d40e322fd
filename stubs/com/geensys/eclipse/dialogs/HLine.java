// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/** A horizontal line across the dialog. */
public class HLine extends AbstractField {
    public HLine() {
        super("");
    }

    @Override
    public void createRow(Composite parent, Runnable onChange) {
        new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL).setLayoutData(CompositeField.spanRow());
    }
}
