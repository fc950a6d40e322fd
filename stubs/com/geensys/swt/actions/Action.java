// Stand-in for the dialogs library's actions (outside code that no registry serves).
package com.geensys.swt.actions;

/** An action that a field shows as a button beside its control. */
public interface Action {
    /** The button is shown. */
    int VISIBLE = 1;
    /** The button is hidden. */
    int HIDDEN = 3;

    String getLabel();

    String getToolTip();

    /** VISIBLE or HIDDEN, asked again each time the field refreshes its tool bar. */
    int getVisibility();

    void run();

    /** The base that scripts extend: a visible action with a label that does nothing. */
    class Stub implements Action {
        private final String label;

        public Stub(String label) {
            this.label = label;
        }

        @Override
        public String getLabel() {
            return label;
        }

        @Override
        public String getToolTip() {
            return label;
        }

        @Override
        public int getVisibility() {
            return VISIBLE;
        }

        @Override
        public void run() {
        }
    }
}
