package util;

import java.util.Arrays;

public final class ArrayLookup {

    // Index of the last element below value; when value is present, that of its first occurrence if inclusive.
    public static int search(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        int i = Arrays.binarySearch(array, value);
        if (i < 0) {
            i = -(i + 2);
        } else {
            while (--i >= 0 && array[i] == value) ;
            if (inclusive) i++;
        }
        return stayInBounds ? Math.max(0, i) : i;
    }
}
