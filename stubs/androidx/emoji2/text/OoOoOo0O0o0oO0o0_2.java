// Stand-in for emoji2's FontRequestEmojiCompatConfig: its metadata loader fetches a local font file.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import font.FontResult;

public class OoOoOo0O0o0oO0o0_2 {

    public static class oOo0oOo0Oo0oO0Oo_2 {

        public final Object oOoOoOo0O0O0oO0o = new Object();
        public oOoOoOo0oOo0o0oO_2.OoOoO0O0o0oOoO0O OoOoO0O0o0oOoO0O;
        public final oOoOoOoOoOoOoO0o_2 oOoOoOo0oOo0o0oO = new oOoOoOoOoOoOoO0o_2();
        public final Context oOoOoOoOoOoOoO0o;
        private final Uri font;

        public oOo0oOo0Oo0oO0Oo_2(Context context, Uri font, oOoOoOo0oOo0o0oO_2.OoOoO0O0o0oOoO0O callback) {
            oOoOoOoOoOoOoO0o = context;
            this.font = font;
            OoOoO0O0o0oOoO0O = callback;
        }

        // fetchFonts: code 0 when the font file is there, 1 (not found) otherwise.
        public FontResult oOoOoOo0O0O0oO0o() {
            return new FontResult(new File(font.getPath()).isFile() ? 0 : 1, font);
        }

        // cleanUp: the callback is let go once the load is over.
        public void oOo0oOo0Oo0oO0Oo() {
            synchronized (oOoOoOo0O0O0oO0o) {
                OoOoO0O0o0oOoO0O = null;
            }
        }
    }

    // The font-fetch helper.
    public static class oOoOoOoOoOoOoO0o_2 {
    }
}
