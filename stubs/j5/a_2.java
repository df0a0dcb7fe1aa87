// Stand-in for the app-update library's update info.
package j5;

import java.util.Set;

public final class a_2 {
    public final String a;
    public final int b;
    public final int c;
    public final int d;
    public final Integer e;
    public final int f;
    /** Per update type (0 flexible, 1 immediate): its update intent, null when not allowed. */
    private final Object[] intents;
    /** Per update type: its failed precondition codes. */
    private final Set[] failed;

    public a_2(String packageName, int availableVersionCode, int updateAvailability, int installStatus, Integer stalenessDays, int priority,
               Object flexibleIntent, Object immediateIntent, Set<Integer> flexibleFailed, Set<Integer> immediateFailed) {
        this.a = packageName;
        this.b = availableVersionCode;
        this.c = updateAvailability;
        this.d = installStatus;
        this.e = stalenessDays;
        this.f = priority;
        this.intents = new Object[] {flexibleIntent, immediateIntent};
        this.failed = new Set[] {flexibleFailed, immediateFailed};
    }

    public Set<Integer> a(c_2 options) {
        return failed[options.a];
    }

    public Object b(c_2 options) {
        return intents[options.a];
    }
}
