// Stand-in for the Kotlin runtime's list copy of a collection.
package j9;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class o_2 {
    public static List G(Collection collection) {
        return new ArrayList(collection);
    }
}
