/*
 * Copies everything an ItemSource yields, in iteration order, into a new list and returns it
 * wrapped so callers cannot modify it.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FrozenList {
    /** An unmodifiable copy of the items. */
    public static <E> List<E> copyOf(ItemSource<E> items) {
        List<E> copy = new ArrayList<>();
        items.forEach(copy::add);
        return Collections.unmodifiableList(copy);
    }
}
