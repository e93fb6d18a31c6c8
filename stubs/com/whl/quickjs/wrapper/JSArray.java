// Stand-in for QuickJS's JS array handle: a Rhino array.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class JSArray extends JSObject {

    public JSArray(Scriptable array) {
        super(array);
    }

    public void set(Object value, int index) {
        ScriptableObject.putProperty(object, index, value instanceof JSObject ? ((JSObject) value).object : value);
    }
}
