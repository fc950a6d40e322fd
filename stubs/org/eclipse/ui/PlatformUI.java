// Stand-in for the Eclipse workbench, which cannot be created outside a running Eclipse platform.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

/** Gives the one workbench of this program, whose display is the program's SWT display. */
public final class PlatformUI {
    private static final IWorkbench WORKBENCH = Display::getDefault;

    private PlatformUI() {
    }

    public static IWorkbench getWorkbench() {
        return WORKBENCH;
    }
}
