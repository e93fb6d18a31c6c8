/*
 * Serves two roles chosen by constructor. Types 0 and 1 hold the views of two search layouts in
 * untyped Object fields, each constructor mapping its views into the fields differently, so
 * readers must cast according to type. Type 2 holds no views: it reads the theme's
 * MaterialCalendar style and keeps a CalendarItemStyle per day and year state plus a Paint for the
 * range fill colour, and getRoot then yields null.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baitang.R;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSearchView;
import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.datepicker.MaterialCalendar;

import support.ViewFinder;
import theme.AttrResolver;
import theme.ColorResources;

public final class SearchBinding implements ViewBinding {

    public final int type;
    public final Object root;
    public final Object searchView;
    public final Object container;
    public final Object title;
    public final Object list;
    public final Object list2;
    public final Object list3;
    public final Object mic;

    public SearchBinding(Context context) {
        this.type = 2;
        int materialCalendarStyle = AttrResolver.resolve(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()).data;
        // Every style ID and the fill colour are read from this TypedArray before it is recycled
        // at the end, since reading it after recycle is not allowed.
        TypedArray ta = context.obtainStyledAttributes(materialCalendarStyle, ViewFinder.materialCalendarAttrs);
        // Each style ID falls back to 0 when the attribute is absent from the calendar style.
        this.root = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
        this.searchView = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
        this.container = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
        this.title = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
        ColorStateList colorStateList = ColorResources.getColorStateList(context, ta, R.styleable.MaterialCalendar_rangeFillColor);
        this.list = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
        this.list2 = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        this.list3 = CalendarItemStyle.create(context, ta.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
        // In type 2, mic holds a Paint coloured with the default colour of the range fill colour.
        this.mic = new Paint();
        ((Paint) this.mic).setColor(colorStateList.getDefaultColor());
        // Returns the TypedArray to the framework pool; all reads happen above this line.
        ta.recycle();
    }

    @Override
    public final View getRoot() {
        switch (this.type) {
            case 0:
                // Every type delegates to getLayout, so type 2 returns null here too.
                return getLayout();
            default:
                return getLayout();
        }
    }

    /**
     * Types 0 and 1 cast root to LinearLayout; type 2 holds no view, so it has no layout.
     */
    public final LinearLayout getLayout() {
        switch (this.type) {
            case 0:
                return (LinearLayout) this.root;
            case 2:
                return null;
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Type 1 spreads its views across fields by position: the action layout goes in container,
     * clear in title, delete in list, micro in list2, the keypad in list3, invert in searchView
     * and search in mic.
     */
    public SearchBinding(LinearLayout root, LinearLayout action, ImageView clear, ImageView delete, ImageView micro, CustomRecyclerView keypad, ImageView invert, ImageView search) {
        this.type = 1;
        this.root = root;
        this.container = action;
        this.title = clear;
        this.list = delete;
        this.list2 = micro;
        this.list3 = keypad;
        this.searchView = invert;
        this.mic = search;
    }

    /**
     * Type 0 keeps the hint text in title, the grid in list, history in list2 and the word grid in
     * list3.
     */
    public SearchBinding(LinearLayout root, TextView tvHint, RecyclerView mGridView, CustomSearchView mSearchView, CustomMic mic, LinearLayout container, RecyclerView history, RecyclerView mGridViewWord) {
        this.type = 0;
        this.root = root;
        this.title = tvHint;
        this.list = mGridView;
        this.searchView = mSearchView;
        this.mic = mic;
        this.container = container;
        this.list2 = history;
        this.list3 = mGridViewWord;
    }
}
