// Stand-in for the Eclipse workbench, which cannot be created outside a running Eclipse platform.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

/** The workbench, of which the scripts use only the display. */
public interface IWorkbench {
    Display getDisplay();
}
