/*
 * Forwards the platform's unhandled-key callback to a KeyFallback owner, ignoring the view and
 * event and returning the owner's handled result.
 */
package app.ui.view;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewHelper.KeyFallback owner;

    public UnhandledKeyListener(ViewHelper.KeyFallback owner) {
        this.owner = owner;
    }

    @Override
    public boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return owner.onUnhandledKey();
    }
}
