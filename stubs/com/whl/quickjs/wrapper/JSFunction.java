// Stand-in for QuickJS's function handle: a Rhino function called in its scope.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Calls run in Rhino, not QuickJS, with the scope as this.
 */
public class JSFunction extends JSObject {

    private final Function function;
    private final Scriptable scope;

    public JSFunction(Function function, Scriptable scope) {
        super(function);
        this.function = function;
        this.scope = scope;
    }

    public Object call(Object... args) {
        Context context = Context.enter();
        try {
            return function.call(context, scope, scope, args);
        } finally {
            Context.exit();
        }
    }
}
