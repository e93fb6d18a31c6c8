// Stand-in for media3's DecoderOutputBuffer: a decoder's output buffer and the owner it goes back to.
package androidx.media3.decoder;

public abstract class DecoderOutputBuffer {

    public long timeUs;

    public interface Owner<S extends DecoderOutputBuffer> {

        void releaseOutputBuffer(S outputBuffer);
    }
}
