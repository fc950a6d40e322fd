// Stand-in for the scripting host's action script interface (an Eclipse plug-in that no registry serves).
package com.geensys.ecl.pluglet.scripting.iscript;

import com.geensys.ecl.pluglet.scripting.context.ActionScriptContext;

/** A script that the host creates, initializes, runs when activable, then releases. */
public interface IActionScript {
    void initialize(ActionScriptContext context);

    boolean isActivable(ActionScriptContext context);

    boolean run(ActionScriptContext context);

    void release(ActionScriptContext context);
}
