// Stand-in for the sign-in service's multi-factor resolver: a second factor finishes the pending sign-in.
package authapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInResolver {
    public final AuthOutcome pending;

    public SignInResolver(AuthOutcome pending) {
        this.pending = pending;
    }

    public Task<Object> resolve(FactorAssertion assertion) {
        if (assertion == null) {
            return Tasks.forException(new IllegalArgumentException("No second factor"));
        }
        return Tasks.forResult(pending);
    }
}
