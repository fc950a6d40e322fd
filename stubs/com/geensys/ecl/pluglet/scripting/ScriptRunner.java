// Stand-in for the scripting host (an Eclipse plug-in that no registry serves): it does the host's part for one script.
package com.geensys.ecl.pluglet.scripting;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;
import com.geensys.ecl.pluglet.scripting.iscript.IActionScript;

/** Loads the action script named by its argument, runs it as the host does and exits 0 when run returned true. */
public final class ScriptRunner {
    private ScriptRunner() {
    }

    public static void main(String[] args) {
        System.exit(args.length == 1 ? run(args[0]) : usage());
    }

    private static int usage() {
        System.err.println("usage: ScriptRunner <action script class>");
        return 1;
    }

    /** Returns the exit code: 0 when the script ran and returned true, else 1. */
    public static int run(String className) {
        IActionScript script;
        try {
            script = (IActionScript) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            System.err.println(className + " is not an action script: " + e);
            return 1;
        }
        ActionScriptContext context = new ActionScriptContext();
        script.initialize(context);
        System.out.println(context.getCategory() + ": " + context.getLabel());
        boolean done = script.isActivable(context) && script.run(context);
        script.release(context);
        return done ? 0 : 1;
    }
}
