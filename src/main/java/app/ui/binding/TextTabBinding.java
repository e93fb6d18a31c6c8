/*
 * Pairs two text views with a viewIndex. currentText and getRoot branch on that index, but for 0,
 * 1, 2 or any other value they resolve to textA, so textB is reachable only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

// 各种布局变体都以第一个文字视图为根。
public final class TextTabBinding implements ViewBinding {

    private static final int ONE = 0;
    private static final int TWO = 1;
    private static final int THREE = 2;

    public final int viewIndex;
    public final TextView textA;
    public final TextView textB;


    public TextTabBinding(
        TextView textA,
        TextView textB,
        int viewIndex
    ) {
        this.viewIndex = viewIndex;
        this.textA = textA;
        this.textB = textB;
    }

    public final TextView currentText() {
        switch (viewIndex) {
            case ONE -> { return textA; }
            case TWO -> { return textA; }
            case THREE -> { return textA; }
        }
        return textA;
    }


    /**
     * Every branch routes through currentText, so a viewIndex of 7 yields textA just as 0 does.
     */
    @Override
    public final View getRoot() {
        switch (viewIndex) {
            case ONE -> { return currentText(); }
            case TWO -> { return currentText(); }
            case THREE -> { return currentText(); }
        }
        return currentText();
    }

}
