// Stand-in for the scripting host's context (an Eclipse plug-in that no registry serves).
package com.geensys.ecl.pluglet.scripting.context;

/** What the host hands a script: the script registers its category and label in it. */
public class ActionScriptContext {
    private String category;
    private String label;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
