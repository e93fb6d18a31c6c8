/*
 * Inflates or builds four binding types and checks the fields they expose: a filter item whose
 * root is its label, a vod item with six views found by id, a search binding whose seven fields
 * hold calendar item styles and a paint read from the app theme, and a ping-stats accumulator that
 * must keep exact totals under concurrent updates. Inflated roots must come back detached but
 * carrying the parent's layout params.
 */
package app.ui.binding;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.baitang.R;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.google.android.material.datepicker.CalendarItemStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final FrameLayout parent = new FrameLayout(App.instance);
    private final LayoutInflater inflater = LayoutInflater.from(App.instance);

    @Test
    public void filterItemInflatesOneTextView() {
        FilterItemBinding b = FilterItemBinding.inflate(inflater, parent);
        // The root and the label are the same object, so the layout holds one view and no wrapper.
        assertSame(b.rootView, b.labelView);
        assertEquals(0, b.variant);
        assertNull(b.getRoot().getParent());
        assertTrue(b.getRoot().getLayoutParams() instanceof FrameLayout.LayoutParams);
    }

    @Test
    public void vodItemFindsItsSixViews() {
        VodItemBinding b = VodItemBinding.inflate(inflater, parent);
        assertEquals(1, b.type);
        assertNull(b.getLayout().getParent());
        // The icon and year fields are cast to View to read their ids, in the same order as the
        // expected array below.
        int[] ids = {b.delete.getId(), ((View) b.icon).getId(), b.name.getId(), b.remark.getId(), b.site.getId(), ((View) b.year).getId()};
        assertArrayEquals(new int[]{R.id.delete, R.id.image, R.id.name, R.id.remark, R.id.site, R.id.year}, ids);
    }

    @Test
    public void searchReadsCalendarStylesFromTheAppTheme() {
        // The activity is built but not set up; the binding reads the styles through it.
        SearchBinding b = new SearchBinding(Robolectric.buildActivity(HomeActivity.class).get());
        Object[] items = {b.root, b.searchView, b.container, b.title, b.list, b.list2, b.list3};
        int[] styles = new int[7];
        // Each of the seven fields is cast to CalendarItemStyle and its style id is collected in
        // field order, matching the expected array order.
        for (int i = 0; i < 7; i++) styles[i] = ((CalendarItemStyle) items[i]).styleResId;
        assertArrayEquals(new int[]{R.style.Widget_App_Calendar_Day, R.style.Widget_App_Calendar_Day_Invalid, R.style.Widget_App_Calendar_Day_Selected,
                R.style.Widget_App_Calendar_Day_Today, R.style.Widget_App_Calendar_Year, R.style.Widget_App_Calendar_Year_Selected, R.style.Widget_App_Calendar_Year_Today}, styles);
        assertEquals(App.instance.getColor(R.color.calendar_range), ((Paint) b.mic).getColor());
        assertNull(b.getRoot());
    }

    @Test
    public void pingStatsKeepMaxSumCountAndDeviation() throws Exception {
        PingStatsBinding b = new PingStatsBinding();
        b.addPing(20);
        b.addPing(30);
        // Worked example after pings 20 and 30: root is the max 30, icon the sum 20 + 30 = 50,
        // text the count 2, and subtitle holds 2500.
        assertEquals("30 50 2 2500", b.root + " " + b.icon + " " + b.text + " " + b.subtitle);
        assertNull(b.getRoot());
        Thread[] threads = new Thread[4];
        // Four threads each add 1000 pings of 1; the joins make every update finish before the
        // fields are read.
        for (int i = 0; i < 4; i++) (threads[i] = new Thread(() -> { for (int j = 0; j < 1000; j++) b.addPing(1); })).start();
        for (Thread t : threads) t.join();
        // The max stays 30, the sum is 50 + 4000 = 4050 and the count is 2 + 4000 = 4002, which
        // holds only if no concurrent addPing update is lost.
        assertEquals("30 4050 4002", b.root + " " + b.icon + " " + b.text);
    }
}
