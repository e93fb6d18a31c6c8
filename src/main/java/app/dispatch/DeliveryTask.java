/*
 * Carries one load failure (info, data, error and a confirmation flag) as a Runnable so it can be
 * posted and delivered later. The type picks how the target and its index and segment id are
 * found: type 0 uses a SourceList.Forwarder's outer listener with both values unpacked from a
 * Pair, and any other type calls the LoadListener in argument1 with the values held by a
 * Dispatcher.
 */
package app.dispatch;

import android.util.Pair;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import source.LoadListener;
import source.Source;

public final class DeliveryTask implements Runnable {

    public final int type;
    public final Object argument1;
    public final IOException error;
    public final boolean confirmation;
    public final Object holder;
    public final LoadInfo info;
    public final LoadData data;

    @Override
    public void run() {
        switch (this.type) {

            case 0:
                SourceList.Forwarder owner =
                        (SourceList.Forwarder) this.holder;

                // The Pair's first must be an Integer index and its second a Source.SegmentId, or
                // the casts throw.
                Pair pair =
                        (Pair) this.argument1;

                owner.outer.listener.onLoadFailed((Integer) pair.first, (Source.SegmentId) pair.second, info, data, error, confirmation);

                break;

            default:

                LoadListener.Dispatcher dispatcher =
                        (LoadListener.Dispatcher) this.holder;

                LoadListener listener =
                        (LoadListener) this.argument1;

                listener.onLoadFailed(dispatcher.index, dispatcher.segmentId, info, data, error, confirmation);

                break;
        }
    }

    /**
     * The holder's and argument1's runtime types must match the type chosen.
     */
    public DeliveryTask(Object holder, Object argument1, LoadInfo info, LoadData data, IOException error, boolean confirmation, int type) {
        this.type = type;
        this.holder = holder;
        this.argument1 = argument1;
        this.info = info;
        this.data = data;
        this.error = error;
        this.confirmation = confirmation;
    }

}
