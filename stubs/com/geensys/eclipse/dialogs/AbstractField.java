// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import com.geensys.eclipse.dialogs.validators.IValueValidator;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

/** The label and the property change listeners of a field. */
public abstract class AbstractField implements IField {
    protected final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private final String label;

    protected AbstractField(String label) {
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    @Override
    public void addFailures(List<IValueValidator<?>> failures) {
    }
}
