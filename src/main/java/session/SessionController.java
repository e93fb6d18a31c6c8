/*
 * Creates one MediaSession tagged with TAG when constructed, and setActive switches that session
 * on or off.
 */
package session;

import android.content.Context;
import android.media.session.MediaSession;

/** Controls the app's media session. */
public class SessionController {

    public static final String TAG = "SessionController";
    public final MediaSession session;

    public SessionController(Context context) {
        session = new MediaSession(context, TAG);
    }

    public void setActive(boolean active) {
        session.setActive(active);
    }
}
