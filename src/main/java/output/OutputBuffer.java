package output;

import androidx.media3.decoder.DecoderOutputBuffer;

import java.nio.ByteBuffer;

public abstract class OutputBuffer extends DecoderOutputBuffer {

    public ByteBuffer data;

    /** Empties the buffer for its next use. */
    public void clear() {
        timeUs = 0;
        if (data != null) data.clear();
    }
}
