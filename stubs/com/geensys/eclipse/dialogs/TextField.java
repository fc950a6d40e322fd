// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/** A text box, on one line or on several. */
public class TextField extends ValueField<String> {
    private boolean multiLine;
    private Text text;

    public TextField(String label, String value) {
        super(label, value);
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    @Override
    protected Control createControl(Composite parent) {
        text = new Text(parent, SWT.BORDER | (multiLine ? SWT.MULTI | SWT.WRAP | SWT.V_SCROLL : SWT.SINGLE));
        if (multiLine) {
            GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
            data.heightHint = 4 * text.getLineHeight();
            text.setLayoutData(data);
        }
        text.addListener(SWT.Modify, e -> setValue(text.getText()));
        return text;
    }

    @Override
    protected void showValue() {
        if (!text.getText().equals(getValue())) {
            text.setText(getValue());
        }
    }
}
