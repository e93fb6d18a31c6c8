package app.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.baitang.R;
import com.fongmi.android.tv.ui.activity.SettingActivity;

/** A screen whose options menu is rebuilt once it is up, from a posted task. */
public class OptionsMenuActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(new DispatchRunnable(this, 0));
    }

    // The menu leads to the settings.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.settings);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, SettingActivity.class));
        return true;
    }
}
