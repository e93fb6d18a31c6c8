/*
 * Binds a filter list item whose whole layout is a single TextView. The binding is built through
 * inflate, which inflates the layout, casts its root and stores that one view as both the root and
 * the label, with variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baitang.R;

import java.util.Objects;

public final class FilterItemBinding implements ViewBindings.ViewBinding {

    public final int variant;
    public final TextView rootView;
    public final TextView labelView;

    public FilterItemBinding(TextView root, TextView label, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.labelView = label;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootTextView();
            case 1:
                return getRootTextView();
            default:
                return getRootTextView();
        }
    }

    // Every layout variant shares the same root text view.
    public TextView getRootTextView() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    public static FilterItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the parent's layout parameters apply while
        // leaving the caller to add the view itself.
        View root = inflater.inflate(R.layout.adapter_filter, parent, false);
        Objects.requireNonNull(root, "rootView");
        // The cast throws ClassCastException if the inflated layout's root is not a TextView.
        TextView textView = (TextView) root;
        return new FilterItemBinding(textView, textView, 0);
    }
}
