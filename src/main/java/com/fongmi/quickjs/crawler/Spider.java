package com.fongmi.quickjs.crawler;

import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.spider.SpiderModuleLoader;

/** A site's crawler: its JS context, used only on its own thread. */
public class Spider {

    public final String key;

    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public QuickJSContext ext = new QuickJSContext();

    public Spider(String key) {
        this.key = key;
        ext.moduleLoader = new SpiderModuleLoader(this);
    }
}
