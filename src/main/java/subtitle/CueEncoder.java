package subtitle;

import android.os.Parcel;

import java.util.List;

public final class CueEncoder {

    // Serialises the cues and their duration through a Parcel.
    public byte[] encode(List cues, long durationUs) {
        Parcel parcel = Parcel.obtain();
        parcel.writeList(cues);
        parcel.writeLong(durationUs);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}
