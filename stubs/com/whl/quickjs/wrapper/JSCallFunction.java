// Stand-in for QuickJS's Java-side function that JS code can call.
package com.whl.quickjs.wrapper;

public interface JSCallFunction {

    Object call(Object... args);
}
