// Stand-in for emoji2's EmojiCompat: only its metadata-loader callback.
package androidx.emoji2.text;

public class EmojiCompat {

    public interface MetadataRepoLoaderCallback {

        void onLoaded(MetadataRepo repo);

        void onFailed(Throwable throwable);
    }
}
