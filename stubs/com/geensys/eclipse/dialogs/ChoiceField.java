// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A read-only drop-down of choices; an optional one starts with a (None) entry whose value is null. */
public class ChoiceField<T> extends ValueField<T> {
    private final List<T> choices;
    private boolean optional;
    private Combo combo;

    public ChoiceField(String label, T value, List<T> choices) {
        super(label, value);
        this.choices = choices;
    }

    /** The text listed for a choice. */
    public String getText(T element) {
        return String.valueOf(element);
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    @Override
    protected Control createControl(Composite parent) {
        combo = new Combo(parent, SWT.READ_ONLY);
        for (T entry : entries()) {
            combo.add(entry == null ? "(None)" : getText(entry));
        }
        combo.addListener(SWT.Selection, e -> setValue(entries().get(combo.getSelectionIndex())));
        return combo;
    }

    @Override
    protected void showValue() {
        combo.select(entries().indexOf(getValue()));
    }

    private List<T> entries() {
        List<T> entries = new ArrayList<>();
        if (optional) {
            entries.add(null);
        }
        entries.addAll(choices);
        return entries;
    }
}
