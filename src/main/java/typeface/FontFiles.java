package typeface;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FontFiles {

    /** Maps the fetched font file into memory, or null when it can't be opened. */
    public static ByteBuffer map(Context context, Uri source) {
        try (FileChannel channel = new FileInputStream(source.getPath()).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
