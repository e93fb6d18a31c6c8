package font;

import android.net.Uri;

/** The result of a font fetch: its code (0 = OK) and where the font file is. */
public class FontResult {

    public final int resultCode;
    public final Uri source;

    public FontResult(int resultCode, Uri source) {
        this.resultCode = resultCode;
        this.source = source;
    }
}
