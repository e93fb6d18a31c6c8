/*
 * Runs one of several unrelated actions on a stored target, chosen by the kind code given at
 * construction. Each branch casts the target to the type it expects, so a mismatched pair fails
 * with ClassCastException when run.
 */
package app.spider;

import android.os.Process;

import ui.SelectionHolder;

import com.fongmi.quickjs.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;

import org.chromium.net.AndroidTelephonyManagerBridge;

public final class MultiRunnable implements Runnable {
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Spider spider = (Spider) this.target;
                // Stops the spider's executor before its context is destroyed.
                spider.executor.shutdownNow();
                spider.context.destroy();
                return;
            }
            case 1: {
                ((CarouselLayoutManager) this.target).refreshKeylineState();
                return;
            }
            case 3: {
                SelectionHolder holder = (SelectionHolder) this.target;
                holder.view.setSelection(holder.position);
                return;
            }
            case 4: {
                Runnable task = (Runnable) this.target;
                // Lowers this thread's priority before running the wrapped task, and the setting
                // stays on the thread afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                task.run();
                return;
            }
            // Kind values other than 0, 1, 3 and 4 land here.
            default: {
                AndroidTelephonyManagerBridge bridge = (AndroidTelephonyManagerBridge) this.target;
                AndroidTelephonyManagerBridge.listenTelephonyServiceState(bridge);
            }
        }
    }

    public final int kind;

    public final Object target;

    public MultiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
