package runner;

import com.fongmi.android.tv.ui.activity.HomeActivity;

/** A task that belongs to the home screen. */
public class HomeTask {

    public final HomeActivity activity;

    public HomeTask(HomeActivity activity) {
        this.activity = activity;
    }
}
