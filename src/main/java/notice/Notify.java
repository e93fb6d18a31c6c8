package notice;

import android.text.TextUtils;
import android.widget.Toast;

import com.fongmi.android.tv.App;

public class Notify {

    private static Toast toast;

    /** Shows msg in a Toast on the main thread; an empty or null msg shows nothing. */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        App.post(() -> (toast = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT)).show());
    }

    /** Hides the notice shown last (there is one at a time, id 0). */
    public static void cancel(int id) {
        App.post(() -> {
            if (toast != null) toast.cancel();
        });
    }
}
