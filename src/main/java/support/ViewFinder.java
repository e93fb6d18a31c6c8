package support;

import android.view.View;
import android.view.ViewGroup;

import com.baitang.R;

public final class ViewFinder {

    /** SearchBinding reads these by position: 2-5 the day styles, 7 rangeFillColor, 8-10 the year styles. */
    public static final int[] materialCalendarAttrs = R.styleable.MaterialCalendar;

    private ViewFinder() {
    }

    /** The first view with this id below rootView (never rootView itself), or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
