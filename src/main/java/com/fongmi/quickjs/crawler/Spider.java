package com.fongmi.quickjs.crawler;

import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.spider.SpiderModuleLoader;

/** A site's crawler: its JS context, used only on its own thread. */
public class Spider {

    public final String key;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final QuickJSContext context = new QuickJSContext();

    public Spider(String key) {
        this.key = key;
        context.moduleLoader = new SpiderModuleLoader(this);
    }
}
