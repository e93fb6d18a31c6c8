// Stand-in for QuickJS's JS value handle: a Rhino object in its context's scope.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JSObject {

    final Scriptable object;

    public JSObject(Scriptable object) {
        this.object = object;
    }

    public void setProperty(String name, int value) {
        ScriptableObject.putProperty(object, name, value);
    }

    public void setProperty(String name, String value) {
        ScriptableObject.putProperty(object, name, value);
    }

    public void setProperty(String name, JSObject value) {
        ScriptableObject.putProperty(object, name, value.object);
    }

    /** The value as JSON text, as JSON.stringify gives it. */
    @Override
    public String toString() {
        Context context = Context.enter();
        try {
            return (String) NativeJSON.stringify(context, object, object, null, null);
        } finally {
            Context.exit();
        }
    }
}
