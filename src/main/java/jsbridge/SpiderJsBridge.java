/*
 * Each helper asks the context for a fresh JS value and copies the Java entries into it one at a
 * time.
 */
package jsbridge;

import com.whl.quickjs.wrapper.JSArray;
import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.List;
import java.util.Map;

/** Turns Java lists and maps into JS values of a spider's context. */
public final class SpiderJsBridge {

    public static JSArray toJsArray(QuickJSContext context, List<?> list) {
        JSArray array = context.createNewJSArray();
        // Element i is set at index i, so list order is kept.
        for (int i = 0; i < list.size(); i++) array.set(list.get(i), i);
        return array;
    }

    public static JSObject toJsObject(QuickJSContext context, Map<?, ?> map) {
        JSObject object = context.createNewJSObject();
        // Keys and values are cast to String, so any other type throws ClassCastException.
        for (Map.Entry<?, ?> entry : map.entrySet()) object.setProperty((String) entry.getKey(), (String) entry.getValue());
        return object;
    }
}
