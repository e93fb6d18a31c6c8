/*
 * Resolves the app's launcher activity, builds and sets it up under Robolectric, and keeps running
 * the main looper until no progress bar is shown or about five seconds have passed. It then prints
 * the application class, the screen class and an indented tree of the content views, marking which
 * ones are hidden.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app through its launcher intent and prints what the screen shows (its views, the hidden ones marked). */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.baitang");
        // The class is loaded by the name in the launch intent; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int waits = 0;
        do { // up to five seconds for the screen's background work to hand back its results
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (busy(content) && ++waits < 250);
        System.out.println("App: " + RuntimeEnvironment.getApplication().getClass().getName() + ", screen: " + type.getName());
        print(content, "");
    }

    // Whether a progress bar shows.
    private static boolean busy(View view) {
        // isShown also needs every ancestor to be visible, and a ProgressBar's own children are
        // not searched.
        if (view instanceof ProgressBar) return view.isShown();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (busy(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with no id have a negative id and are skipped here, since looking up their entry
        // name would fail.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Only the view's own visibility is checked, so children of a hidden parent are not
        // marked; both INVISIBLE and GONE count as hidden.
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + hidden);
        // Children are printed depth-first, each level indented two more spaces.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
