// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A text holding an integer, with a chooser of the radix it is written in. A radix chosen by hand is
 * remembered under the field's id, and a field with that id opens with it for the rest of the program.
 */
public class TextWithRadixChooserField extends TextField {
    private static final String[] RADIXES = { "2", "8", "10", "16" };
    private static final Map<String, Integer> CHOSEN_RADIXES = new HashMap<>();
    private int radix = 10;
    private String id;

    public TextWithRadixChooserField(String label) {
        this(label, "");
    }

    public TextWithRadixChooserField(String label, String value) {
        super(label, value);
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Shows the number in the field's radix. */
    public void setIntegerValue(int value) {
        setValue(Integer.toString(value, radix));
    }

    /** The radix the field opens with; the number shown is written again in it. */
    public void setDefaultRadix(int radix) {
        setRadix(radix);
    }

    @Override
    protected Control createControl(Composite parent) {
        setRadix(CHOSEN_RADIXES.getOrDefault(id, radix));
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = layout.marginHeight = 0;
        composite.setLayout(layout);
        super.createControl(composite).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        Combo chooser = new Combo(composite, SWT.READ_ONLY);
        chooser.setItems(RADIXES);
        chooser.setText(Integer.toString(radix));
        chooser.addListener(SWT.Selection, e -> {
            setRadix(Integer.parseInt(chooser.getText()));
            if (id != null) {
                CHOSEN_RADIXES.put(id, radix);
            }
        });
        return composite;
    }

    /** Writes the number shown in the new radix; text that is no number in the old radix stays as it is. */
    private void setRadix(int radix) {
        try {
            setValue(Integer.toString(Integer.parseInt(getValue(), this.radix), radix));
        } catch (NumberFormatException e) {
            // not a number: nothing to write again
        }
        this.radix = radix;
    }
}
