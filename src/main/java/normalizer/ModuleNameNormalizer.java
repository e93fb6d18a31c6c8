package normalizer;

import java.net.URI;

public final class ModuleNameNormalizer {

    /** A "./" or "../" name resolved against the importing module's name; other names as they are. */
    public static String normalize(String baseName, String name) {
        if (!name.startsWith("./") && !name.startsWith("../")) return name;
        return URI.create(baseName).resolve(name).toString();
    }
}
