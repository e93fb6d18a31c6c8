// Stand-in for media3's DataSpec: where to read media data from.
package androidx.media3.datasource;

import android.net.Uri;

public class DataSpec {

    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
