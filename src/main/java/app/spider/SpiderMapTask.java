/*
 * Converts a HashMap into a JavaScript object in the spider's QuickJS context when called, so the
 * conversion can be submitted as a Callable task.
 */
package app.spider;

import com.fongmi.quickjs.crawler.Spider;

import java.util.HashMap;
import java.util.concurrent.Callable;

import jsbridge.SpiderJsBridge;

public final class SpiderMapTask implements Callable {
    @Override
    public final Object call() {
        Spider spider = this.spider;
        HashMap params = this.params;
        return SpiderJsBridge.toJsObject(spider.context, params);
    }

    public final Spider spider;

    public final HashMap params;

    public SpiderMapTask(Spider spider, HashMap params) {
        this.spider = spider;
        this.params = params;
    }
}
