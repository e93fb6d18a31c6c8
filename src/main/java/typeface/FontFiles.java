package typeface;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FontFiles {

    /** Maps the font file into memory, or null when it can't be opened. */
    public static ByteBuffer map(Context context, Uri source) {
        try {
            if ("file".equals(source.getScheme())) return map(new FileInputStream(source.getPath()));
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(source, "r")) {
                return map(new FileInputStream(pfd.getFileDescriptor()));
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static ByteBuffer map(FileInputStream in) throws IOException {
        try (FileChannel channel = in.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        }
    }
}
