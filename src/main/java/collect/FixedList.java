/*
 * A read-only list over a private array, built either from a prefix of a given array or through a
 * Builder that collects items in an ArrayList. AbstractList supplies iteration and rejects add and
 * set.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

// An immutable list.
public final class FixedList<E> extends AbstractList<E> {

    private final Object[] items;

    private FixedList(Object[] items) {
        this.items = items;
    }

    // The first size items.
    public static <E> FixedList<E> fromArray(Object[] items, int size) {
        // The copy keeps later writes to the caller's array out of the list; a size beyond the
        // array's length pads with nulls.
        return new FixedList<>(Arrays.copyOf(items, size));
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public static final class Builder<E> {

        private final ArrayList<E> items = new ArrayList<>();

        public Builder<E> add(E item) {
            items.add(item);
            return this;
        }

        public FixedList<E> build() {
            // toArray makes a fresh array, so further adds to the builder leave lists already
            // built unchanged.
            return new FixedList<>(items.toArray());
        }
    }
}
