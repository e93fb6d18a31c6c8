// Stand-in for QuickJS's JS value handle.
package com.whl.quickjs.wrapper;

public class JSObject {
}
