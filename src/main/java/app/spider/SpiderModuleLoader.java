package app.spider;

import normalizer.ModuleNameNormalizer;

import com.fongmi.quickjs.crawler.Spider;
import com.whl.quickjs.wrapper.QuickJSContext;

import modules.ModuleRegistry;

/**
 * Supplies module bytecode to the spider's QuickJS context and resolves module names through
 * ModuleNameNormalizer.
 */
public final class SpiderModuleLoader extends QuickJSContext.BytecodeModuleLoader {
    @Override
    public final String moduleNormalizeName(String str, String str2) {
        return ModuleNameNormalizer.normalize(str, str2);
    }

    public final Spider spider;

    @Override
    public final byte[] getModuleBytecode(String str) {
        // The registry must return a non-null source for every requested name, or startsWith
        // throws.
        String content = ModuleRegistry.Holder.INSTANCE.getModuleSource(str);
        // Content starting with "//bb" is decoded directly instead of being compiled.
        if (content.startsWith("//bb")) {
            return ModuleRegistry.Holder.INSTANCE.decodeBytecode(content);
        } else {
            return spider.ext.compileModule(content, str);
        }
    }

    public SpiderModuleLoader(Spider spider) {
        super();
        this.spider = spider;
    }
}
