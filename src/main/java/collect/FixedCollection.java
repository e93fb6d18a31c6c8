package collect;

public abstract class FixedCollection {

    public static class Builder {

        // Grows by half plus one; if that is still short, to the power of two at or above minCapacity.
        public static int grownCapacity(int oldCapacity, int minCapacity) {
            if (minCapacity < 0) throw new AssertionError("cannot store more than MAX_VALUE elements");
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
            if (newCapacity < 0) newCapacity = Integer.MAX_VALUE;
            return newCapacity;
        }
    }
}
