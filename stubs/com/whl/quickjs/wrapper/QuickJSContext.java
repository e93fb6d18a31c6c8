// Stand-in for a QuickJS context: its JS work runs in a Rhino global scope.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.CompilerEnvirons;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.optimizer.ClassCompiler;

public class QuickJSContext {

    /** Where this context's modules resolve; the stand-in itself runs no ES imports. */
    public BytecodeModuleLoader moduleLoader;

    private Scriptable scope;

    public QuickJSContext() {
        Context context = Context.enter();
        try {
            scope = context.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public JSObject createNewJSObject() {
        Context context = Context.enter();
        try {
            return new JSObject(context.newObject(scope));
        } finally {
            Context.exit();
        }
    }

    public JSArray createNewJSArray() {
        Context context = Context.enter();
        try {
            return new JSArray(context.newArray(scope, 0));
        } finally {
            Context.exit();
        }
    }

    /** JSON.parse: objects and arrays come back as handles, other values as they are. */
    public Object parse(String json) {
        Context context = Context.enter();
        try {
            Scriptable parser = (Scriptable) ScriptableObject.getProperty(scope, "JSON");
            Object value = ScriptableObject.callMethod(context, parser, "parse", new Object[]{json});
            if (value instanceof NativeArray) return new JSArray((Scriptable) value);
            return value instanceof Scriptable ? new JSObject((Scriptable) value) : value;
        } finally {
            Context.exit();
        }
    }

    /** Compiles a module's source to JVM class bytes of its script. */
    public byte[] compileModule(String source, String moduleName) {
        CompilerEnvirons environs = new CompilerEnvirons();
        environs.setLanguageVersion(Context.VERSION_ES6);
        return (byte[]) new ClassCompiler(environs).compileToClassFiles(source, moduleName, 1, "Module")[1];
    }

    /** Drops the scope; the context can't be used after. */
    public void destroy() {
        scope = null;
    }

    public abstract static class BytecodeModuleLoader {

        public abstract byte[] getModuleBytecode(String moduleName);

        public abstract String moduleNormalizeName(String baseModuleName, String moduleName);
    }
}
