package OoOo0o0oO0oO0Oo0;

import android.net.Uri;

/** Where to read media data from. */
public class OoOo0oO0o0o0oOo0_2 {

    public final Uri uri;

    public OoOo0oO0o0o0oOo0_2(Uri uri) {
        this.uri = uri;
    }
}
