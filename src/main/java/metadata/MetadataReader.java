/*
 * Walks the font's table directory to find the 'meta' record, then walks that table's data maps to
 * find the 'Emji' tag. It returns a slice over that data.
 */
package metadata;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Finds the emoji metadata in a font file: the 'Emji' data of its OpenType 'meta' table. */
public class MetadataReader {

    private static final int META = 0x6D657461;
    private static final int EMJI = 0x456D6A69;

    public static ByteBuffer read(ByteBuffer font) throws IOException {
        // numTables is at byte 4, and 16-byte records follow the 12-byte header. For example,
        // record 2 starts at 44.
        int tables = font.getShort(4) & 0xFFFF;
        for (int i = 0; i < tables; i++) {
            int record = 12 + i * 16;
            if (font.getInt(record) != META) continue;
            // The table offset is at record+8. In the meta header, the map count is at +12, and
            // 12-byte maps start at +16.
            int meta = font.getInt(record + 8);
            int maps = font.getInt(meta + 12);
            for (int j = 0; j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (font.getInt(map) != EMJI) continue;
                ByteBuffer data = font.duplicate();
                // A map's offset is relative to the meta table. duplicate leaves the caller's
                // position and limit untouched.
                data.position(meta + font.getInt(map + 4));
                data.limit(data.position() + font.getInt(map + 8));
                return data.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
