// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import com.geensys.eclipse.dialogs.validators.IValueValidator;

import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/** A field of a dialog: it holds its own state and builds its controls when a dialog shows it. */
public interface IField {
    String getLabel();

    void addPropertyChangeListener(PropertyChangeListener listener);

    /** Builds the field's row in a parent laid out in 3 columns: label, control, action buttons. */
    void createRow(Composite parent, Runnable onChange);

    /** Adds the validators of this field and of the fields it holds that fail on their value. */
    void addFailures(List<IValueValidator<?>> failures);
}
