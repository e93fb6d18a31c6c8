package subtitle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.dispatch.Engine;

// The subtitle extractor: keeps every encoded sample and writes those it plays to its track output.
public final class SubtitleReader {

    public final CueEncoder encoder = new CueEncoder();
    public final List<Sample> samples = new ArrayList<>();
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public long seekPositionUs = Engine.TIME_UNSET;

    public void writeSample(Sample sample) {
        output.write(sample.data, 0, sample.data.length);
    }

    public static final class Sample {

        public final long timeUs;
        public final byte[] data;

        public Sample(long timeUs, byte[] data) {
            this.timeUs = timeUs;
            this.data = data;
        }
    }
}
