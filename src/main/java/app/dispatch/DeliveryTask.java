package app.dispatch;

import android.util.Pair;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import source.LoadListener;
import source.Source;

/**
 * Delivers one load failure later. Type 0 goes through a SourceList.Forwarder, and any other type
 * calls the listener directly.
 */
public final class DeliveryTask implements Runnable {

    public final int type;
    public final Object argument1;
    public final IOException argument2;
    public final boolean argument3;
    public final Object holder;
    public final LoadInfo listener;
    public final LoadData response;

    @Override
    public void run() {
        switch (this.type) {

            case 0:
                SourceList.Forwarder owner =
                        (SourceList.Forwarder) this.holder;

                // The pair must hold an Integer index first and a Source.SegmentId second, or the
                // casts in the call below throw.
                Pair pair =
                        (Pair) this.argument1;

                LoadInfo listener =
                        this.listener;

                LoadData data =
                        this.response;

                IOException error =
                        this.argument2;

                boolean confirmation =
                        this.argument3;

                owner.outer.listener.onLoadFailed((Integer) pair.first, (Source.SegmentId) pair.second, listener, data, error, confirmation);

                break;

            default:

                LoadListener.Dispatcher owner2 =
                        (LoadListener.Dispatcher) this.holder;

                LoadListener key =
                        (LoadListener) this.argument1;

                LoadInfo value =
                        this.listener;

                LoadData data2 =
                        this.response;

                IOException error2 =
                        this.argument2;

                boolean confirmation2 =
                        this.argument3;

                // The index and segment id are taken from the dispatcher, so argument1 holds only
                // the listener here.
                key.onLoadFailed(owner2.index, owner2.segmentId, value, data2, error2, confirmation2);

                break;
        }
    }

    /**
     * obj becomes the holder and obj2 becomes argument1. Their runtime types must match the type
     * chosen by i.
     */
    public DeliveryTask(Object obj, Object obj2, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z, int i) {
        this.type = i;
        this.holder = obj;
        this.argument1 = obj2;
        this.listener = loadInfo;
        this.response = loadData;
        this.argument2 = iOException;
        this.argument3 = z;
    }

}
