// Stand-in for the dialogs library (outside code that no registry serves), on real SWT and JFace.
package com.geensys.eclipse.dialogs;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A tree of the roots, whose text, children and parents come from the overridable getters. Its value is
 * the selected element; the actions' visibility is asked again whenever the selection changes.
 */
public class TreeField<T> extends ValueField<T> {
    private final List<T> roots;
    private int numLines = 5;
    private TreeViewer viewer;

    public TreeField(String label, List<T> roots) {
        super(label, null);
        this.roots = roots;
    }

    public String getText(T element) {
        return String.valueOf(element);
    }

    public List<T> getChildren(T element) {
        return Collections.emptyList();
    }

    public T getParent(T element) {
        return null;
    }

    /** Makes the tree that many lines high. */
    public void setNumLines(int numLines) {
        this.numLines = numLines;
    }

    /** The selected element, or null. */
    public T getSelection() {
        return getValue();
    }

    /** Shows the model's changes, the elements' texts too when updateLabels is true. */
    public void refresh(boolean updateLabels) {
        viewer.refresh(updateLabels);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Control createControl(Composite parent) {
        viewer = new TreeViewer(parent, SWT.BORDER | SWT.SINGLE);
        viewer.setContentProvider(new ITreeContentProvider() {
            @Override
            public Object[] getElements(Object input) {
                return ((List<?>) input).toArray();
            }

            @Override
            public Object[] getChildren(Object element) {
                return TreeField.this.getChildren((T) element).toArray();
            }

            @Override
            public Object getParent(Object element) {
                return TreeField.this.getParent((T) element);
            }

            @Override
            public boolean hasChildren(Object element) {
                return !TreeField.this.getChildren((T) element).isEmpty();
            }
        });
        viewer.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(Object element) {
                return TreeField.this.getText((T) element);
            }
        });
        viewer.setInput(roots);
        viewer.addSelectionChangedListener(e -> {
            setValue((T) ((IStructuredSelection) e.getSelection()).getFirstElement());
            refreshToolBar();
        });
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
        data.heightHint = numLines * viewer.getTree().getItemHeight();
        viewer.getTree().setLayoutData(data);
        return viewer.getTree();
    }
}
