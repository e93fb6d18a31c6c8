package app.ui.handler;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

// WebView vẫn xử lý chạm và click nhưng luôn báo là chưa tiêu thụ sự kiện
public final class IgnoreTouchWebView extends WebView {

    public IgnoreTouchWebView(Context context) {
        super(context, null);
    }

    /**
     * The WebView still handles the event, but returning false on ACTION_DOWN stops later events
     * of that gesture from reaching this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
