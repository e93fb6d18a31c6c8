/*
 * Exposes a reflected method as a QuickJS callable, invoking it on a fixed receiver with the
 * JavaScript arguments.
 */
package app.spider;

import com.whl.quickjs.wrapper.JSCallFunction;

import java.lang.reflect.Method;

public final class ReflectiveJsFunction implements JSCallFunction {
    @Override
    public final Object call(Object[] args) {
        try {
            return this.method.invoke(this.receiver, args);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final Method method;

    public final Object receiver;

    public ReflectiveJsFunction(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }
}
