// Stand-in for emoji2's MetadataRepo: the emoji typeface and its metadata.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class MetadataRepo {

    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
