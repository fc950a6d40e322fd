// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A check box. */
public class CheckBoxField extends ValueField<Boolean> {
    private Button box;

    public CheckBoxField(String label, boolean value) {
        super(label, value);
    }

    @Override
    protected Control createControl(Composite parent) {
        box = new Button(parent, SWT.CHECK);
        box.addListener(SWT.Selection, e -> setValue(box.getSelection()));
        return box;
    }

    @Override
    protected void showValue() {
        box.setSelection(getValue());
    }
}
