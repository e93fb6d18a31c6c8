/*
 * Converts an argument into a value in the spider's QuickJS context as a Callable. Kind 0 turns a
 * List into a JS array, and any other kind parses a String.
 */
package app.spider;

import com.fongmi.quickjs.crawler.Spider;

import java.util.List;
import java.util.concurrent.Callable;

import jsbridge.SpiderJsBridge;

public final class SpiderParseTask implements Callable {
    @Override
    public final Object call() {
        switch (kind) {
            // Arg must be a String here, or the cast fails.
            default: {
                String text = (String) this.arg;
                return spider.context.parse(text);
            }
            case 0: {
                List list = (List) this.arg;
                return SpiderJsBridge.toJsArray(spider.context, list);
            }
        }
    }

    public final Object arg;

    public final Spider spider;

    public final int kind;

    public SpiderParseTask(Spider spider, Object arg, int kind) {
        this.kind = kind;
        this.spider = spider;
        this.arg = arg;
    }
}
