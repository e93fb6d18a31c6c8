/*
 * Builds QuickJS values from a spider and an ext string as a Callable. Kind 0 creates an object
 * holding stype 3, the spider key and ext. Any other kind splits ext on slashes into a JS array.
 */
package app.spider;

import json.JsonUtil;

import com.fongmi.quickjs.crawler.Spider;
import com.whl.quickjs.wrapper.JSObject;

import java.util.Arrays;
import java.util.concurrent.Callable;

import jsbridge.SpiderJsBridge;

public final class SpiderCallTask implements Callable {
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                JSObject object = spider.context.createNewJSObject();
                object.setProperty("stype", 3);
                object.setProperty("skey", spider.key);
                // Plain text is passed through as a string, JSON text as a parsed object.
                if (!JsonUtil.isJson(ext)) {
                    object.setProperty("ext", ext);
                } else {
                    object.setProperty("ext", (JSObject) spider.context.parse(ext));
                }
                return object;
            }
            default: {
                // For example, "a/b/c" becomes a three-element array. Split drops trailing empty
                // strings, so "a/b/" yields two elements.
                return SpiderJsBridge.toJsArray(
                        spider.context,
                        Arrays.asList(ext.split("/"))
                );
            }
        }
    }

    public final Spider spider;

    public final String ext;

    public final int kind;

    public SpiderCallTask(Spider spider, String ext, int kind) {
        this.kind = kind;
        this.spider = spider;
        this.ext = ext;
    }
}
