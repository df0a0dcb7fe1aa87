// Stand-in for the Kotlin runtime's collection size hint.
package j9;

import java.util.Collection;

public final class k {
    public static int u(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
