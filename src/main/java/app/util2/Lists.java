/*
 * Views an array as a fixed-size List; set writes through to the array, and add or remove throws.
 */
package app.util2;

import java.util.Arrays;
import java.util.List;

public class Lists {

    public static <T> List<T> fromArray(T[] items) {
        return Arrays.asList(items);
    }
}
