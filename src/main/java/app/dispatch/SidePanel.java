package app.dispatch;

import playback.Session;

// The player state and session that Request hands to session listeners (not the view app.ui.binding.SidePanel).
public final class SidePanel {

    public int state;
    public final Session session = new Session();
}
