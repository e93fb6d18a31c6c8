// Stand-in for emoji2's EmojiCompat: only its metadata-loader callback.
package androidx.emoji2.text;

public class oOoOoOo0oOo0o0oO_2 {

    public interface OoOoO0O0o0oOoO0O {

        // onLoaded
        void oOo0oOo0Oo0oO0Oo(androidx.emoji2.text.OoOoO0O0o0oOoO0O repo);

        // onFailed
        void oOoOoOoOoOoOoO0o(Throwable throwable);
    }
}
