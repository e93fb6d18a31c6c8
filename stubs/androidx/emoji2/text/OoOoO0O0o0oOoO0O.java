// Stand-in for emoji2's MetadataRepo: the emoji typeface and its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class OoOoO0O0o0oOoO0O {

    public final Typeface typeface;
    public final ByteBuffer metadata;

    public OoOoO0O0o0oOoO0O(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
