// Stand-in for emoji2's FontRequestEmojiCompatConfig: its metadata loader fetches a local font file.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import font.FontResult;

public class FontRequestEmojiCompatConfig {

    public static class FontRequestMetadataLoader {

        public final Object lock = new Object();
        public EmojiCompat.MetadataRepoLoaderCallback callback;
        public final Context context;
        private final Uri font;

        public FontRequestMetadataLoader(Context context, Uri font, EmojiCompat.MetadataRepoLoaderCallback callback) {
            this.context = context;
            this.font = font;
            this.callback = callback;
        }

        // Code 0 when the font file is there, 1 (not found) otherwise.
        public FontResult retrieveFontInfo() {
            return new FontResult(new File(font.getPath()).isFile() ? 0 : 1, font);
        }

        // The callback is let go once the load is over.
        public void cleanUp() {
            synchronized (lock) {
                callback = null;
            }
        }
    }
}
