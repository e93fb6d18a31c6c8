package app.ui.view;

import android.view.View;

import java.util.Objects;

public final class ViewHelper {

    // A view property that the framework holds from frameworkMinSdk on, kept under tagKey before that.
    public abstract static class TaggedProperty {

        public final int tagKey;
        public final Class type;
        public final int contentChangeType;
        public final int frameworkMinSdk;

        public TaggedProperty(int tagKey, Class type, int contentChangeType, int frameworkMinSdk) {
            this.tagKey = tagKey;
            this.type = type;
            this.contentChangeType = contentChangeType;
            this.frameworkMinSdk = frameworkMinSdk;
        }

        public abstract Object getValue(View view);

        public abstract void setValue(View view, Object value);

        public boolean valuesDiffer(Object oldValue, Object newValue) {
            return !Objects.equals(oldValue, newValue);
        }

        // null counts as false.
        static boolean booleansEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }
    }

    public static final class Api28Calls {

        public static boolean isScreenReaderFocusable(View view) {
            return view.isScreenReaderFocusable();
        }

        public static void setScreenReaderFocusable(View view, boolean focusable) {
            view.setScreenReaderFocusable(focusable);
        }
    }

    // Handles a key that no view consumed; true when it was consumed here.
    public interface KeyFallback {

        boolean onUnhandledKey();
    }
}
