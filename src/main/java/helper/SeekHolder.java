package helper;

import android.view.View;

/** A seek bar's holder; its progress view shows while the seek target loads. */
public class SeekHolder {

    public final Binding binding;

    public SeekHolder(View progress) {
        binding = new Binding(progress);
    }

    public static class Binding {

        public final View progress;

        Binding(View progress) {
            this.progress = progress;
        }
    }
}
