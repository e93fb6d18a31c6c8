package app.task;

import android.app.Activity;
import android.os.Bundle;

/** A screen whose options menu is rebuilt once it is up, from a posted task. */
public class OptionsMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new DispatchRunnable(this, 0));
    }
}
