package modules;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The JS modules that spiders import. */
public class ModuleRegistry {

    /** The module's source read from its URL; "" when it can't be read, never null. */
    public String getModuleSource(String name) {
        try (InputStream in = new URL(name).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** A module shipped compiled: "//bb" then its bytecode in Base64. */
    public byte[] decodeBytecode(String content) {
        return Base64.getMimeDecoder().decode(content.substring(4));
    }

    public static class Holder {
        public static final ModuleRegistry INSTANCE = new ModuleRegistry();
    }
}
