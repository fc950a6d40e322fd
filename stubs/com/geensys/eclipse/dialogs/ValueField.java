// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import com.geensys.eclipse.dialogs.validators.IValueValidator;
import com.geensys.swt.actions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A field with a value, an optional validator and action buttons. Each change of value fires a
 * "value" property change with the field as source; setting an equal value fires nothing.
 */
public abstract class ValueField<T> extends AbstractField {
    private final List<Action> actions = new ArrayList<>();
    private final List<Button> buttons = new ArrayList<>();
    private T value;
    private IValueValidator<T> validator;
    private boolean enabled = true;
    private Control control;
    private Runnable onChange;

    protected ValueField(String label, T value) {
        super(label);
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        T old = this.value;
        if (Objects.equals(old, value)) {
            return;
        }
        this.value = value;
        if (isShown()) {
            showValue();
        }
        changes.firePropertyChange("value", old, value);
        if (onChange != null) {
            onChange.run();
        }
    }

    public void setValidator(IValueValidator<T> validator) {
        this.validator = validator;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (isShown()) {
            control.setEnabled(enabled);
        }
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    /** Asks every action for its visibility again and shows or hides its button. */
    public void refreshToolBar() {
        for (int i = 0; i < buttons.size(); i++) {
            Button button = buttons.get(i);
            if (!button.isDisposed()) {
                boolean visible = actions.get(i).getVisibility() == Action.VISIBLE;
                button.setVisible(visible);
                ((RowData) button.getLayoutData()).exclude = !visible;
                button.requestLayout();
            }
        }
    }

    @Override
    public void createRow(Composite parent, Runnable onChange) {
        this.onChange = onChange;
        new Label(parent, SWT.NONE).setText(getLabel());
        control = createControl(parent);
        if (control.getLayoutData() == null) {
            control.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        }
        control.setEnabled(enabled);
        showValue();
        Composite toolBar = new Composite(parent, SWT.NONE);
        toolBar.setLayout(new RowLayout());
        buttons.clear();
        for (Action action : actions) {
            Button button = new Button(toolBar, SWT.PUSH);
            button.setText(action.getLabel());
            button.setToolTipText(action.getToolTip());
            button.setLayoutData(new RowData());
            button.addListener(SWT.Selection, e -> action.run());
            buttons.add(button);
        }
        refreshToolBar();
    }

    @Override
    public void addFailures(List<IValueValidator<?>> failures) {
        if (validator != null && !validator.isValid(value)) {
            failures.add(validator);
        }
    }

    /** Creates the control that shows and edits the value. */
    protected abstract Control createControl(Composite parent);

    /** Shows the value in the control; called once it is created and on each change. */
    protected void showValue() {
    }

    private boolean isShown() {
        return control != null && !control.isDisposed();
    }
}
