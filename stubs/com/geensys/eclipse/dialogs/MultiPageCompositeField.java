// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;

/** Pages shown one at a time in one place: only the selected page, none while the selection is null. */
public class MultiPageCompositeField extends CompositeField {
    protected IField selection;
    /** The composite that shows the pages, once the field is shown. */
    protected Composite host;
    private StackLayout stack;

    public MultiPageCompositeField(String label, IField[] pages) {
        super(label, pages);
    }

    public void setSelection(IField page) {
        selection = page;
        if (host != null && !host.isDisposed()) {
            showSelection();
        }
    }

    @Override
    public void createRow(Composite parent, Runnable onChange) {
        host = new Composite(parent, SWT.NONE);
        host.setLayoutData(spanRow());
        host.setLayout(stack = new StackLayout());
        for (IField page : fields) {
            createRows(new Composite(host, SWT.NONE), new IField[] { page }, onChange);
        }
        showSelection();
    }

    /** Shows the selected page. */
    protected void showSelection() {
        int index = Arrays.asList(fields).indexOf(selection);
        stack.topControl = index < 0 ? null : host.getChildren()[index];
        host.layout();
    }
}
