/*
 * Clock reports a duration and whether seeking is possible. Fixed returns the duration it was
 * built with and is never seekable.
 */
package app.audio;

public final class Timing {

    public interface Clock {

        /** The duration in microseconds, or -9223372036854775807L when unknown. */
        long getDurationUs();

        boolean isSeekable();

        final class Fixed implements Clock {

            private final long durationUs;

            /**
             * There is no check, so a negative value or the unknown marker passes through
             * unchanged.
             */
            public Fixed(long durationUs) {
                this.durationUs = durationUs;
            }

            @Override
            public long getDurationUs() {
                return durationUs;
            }

            @Override
            public boolean isSeekable() {
                return false;
            }
        }
    }
}
