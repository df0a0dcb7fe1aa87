// Stand-in for the work library's worker base and its result types.
package androidx.work;

public abstract class ListenableWorker {
    public static class a_2 {
        /** The retry result. */
        public static final class b_2 extends a_2 {
        }
    }
}
