/*
 * Resolves modules imported in the spider's QuickJS context. Names are normalized against the
 * importing module, then the source is fetched from the shared registry and turned into bytecode.
 */
package app.spider;

import normalizer.ModuleNameNormalizer;

import com.fongmi.quickjs.crawler.Spider;
import com.whl.quickjs.wrapper.QuickJSContext;

import modules.ModuleRegistry;

public final class SpiderModuleLoader extends QuickJSContext.BytecodeModuleLoader {
    @Override
    public final String moduleNormalizeName(String baseModuleName, String moduleName) {
        return ModuleNameNormalizer.normalize(baseModuleName, moduleName);
    }

    public final Spider spider;

    @Override
    public final byte[] getModuleBytecode(String moduleName) {
        // Source starting with "//bb" goes to the registry's decoder, and anything else is
        // compiled in the spider context under the module name.
        String content = ModuleRegistry.Holder.INSTANCE.getModuleSource(moduleName);
        // Content starting with "//bb" is decoded directly instead of being compiled.
        if (content.startsWith("//bb")) {
            return ModuleRegistry.Holder.INSTANCE.decodeBytecode(content);
        } else {
            return spider.context.compileModule(content, moduleName);
        }
    }

    public SpiderModuleLoader(Spider spider) {
        this.spider = spider;
    }
}
