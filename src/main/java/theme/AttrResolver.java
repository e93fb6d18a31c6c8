package theme;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {

    private AttrResolver() {
    }

    /** The theme's value of attrResId; throws if the theme does not set it. */
    public static TypedValue resolve(Context context, int attrResId, String componentName) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true)) return value;
        throw new IllegalArgumentException(String.format("%s requires a value for the %s attribute to be set in your app theme.", componentName, context.getResources().getResourceName(attrResId)));
    }
}
