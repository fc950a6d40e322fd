// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/** A tab a page, named by the page's label; a tab chosen by hand fires a "selection" property change. */
public class MultiTabCompositeField extends MultiPageCompositeField {
    public MultiTabCompositeField(String label, IField[] pages) {
        super(label, pages);
    }

    public IField getSelection() {
        return selection;
    }

    @Override
    public void createRow(Composite parent, Runnable onChange) {
        TabFolder folder = new TabFolder(parent, SWT.TOP);
        host = folder;
        folder.setLayoutData(spanRow());
        for (IField page : fields) {
            TabItem item = new TabItem(folder, SWT.NONE);
            item.setText(page.getLabel());
            item.setControl(createRows(new Composite(folder, SWT.NONE), new IField[] { page }, onChange));
        }
        showSelection();
        folder.addListener(SWT.Selection, e -> {
            IField old = selection;
            selection = fields[folder.getSelectionIndex()];
            changes.firePropertyChange("selection", old, selection);
        });
    }

    @Override
    protected void showSelection() {
        ((TabFolder) host).setSelection(Arrays.asList(fields).indexOf(selection));
    }
}
