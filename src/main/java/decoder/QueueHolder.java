package decoder;

import java.util.ArrayDeque;
import java.util.Collection;

import output.OutputBuffer;

/** Keeps the free output buffers of a decoder. */
public class QueueHolder {

    public final Collection<OutputBuffer> buffers = new ArrayDeque<>();

    public static class Buffer extends OutputBuffer {
    }
}
