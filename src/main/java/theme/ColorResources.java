package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorResources {

    private ColorResources() {
    }

    /** The colour at index: a colour resource is loaded through the context, a literal colour read as it is. */
    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        int id = a.hasValue(index) ? a.getResourceId(index, 0) : 0;
        return id != 0 ? context.getColorStateList(id) : a.getColorStateList(index);
    }
}
