package app.spider;

import com.fongmi.quickjs.crawler.Spider;

import java.util.List;
import java.util.concurrent.Callable;

import jsbridge.SpiderJsBridge;

/**
 * Kind 0 turns a List into a JS array; every other kind parses arg as a String in the spider's
 * context.
 */
public final class SpiderParseTask implements Callable {
    @Override
    public final Object call() {
        switch (kind) {
            default: {
                Spider spider2 = this.spider;
                // arg must be a String for these kinds, or the cast throws.
                String key = (String) this.arg;
                return spider2.ext.parse(key);
            }
            case 0: {
                Spider spider = this.spider;
                List list = (List) this.arg;
                return SpiderJsBridge.toJsArray(spider.ext, list);
            }
        }
    }

    public final Object arg;

    public final Spider spider;

    public final int kind;

    public SpiderParseTask(Spider spider, Object obj, int kindValue) {
        this.kind = kindValue;
        this.spider = spider;
        this.arg = obj;
    }
}
