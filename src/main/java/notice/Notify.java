package notice;

import android.widget.Toast;

import com.fongmi.android.tv.App;

public class Notify {

    /** Shows msg in a Toast on the main thread. */
    public static void show(String msg) {
        App.post(() -> Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show());
    }
}
