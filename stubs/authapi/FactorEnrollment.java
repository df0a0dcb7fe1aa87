// Stand-in for the sign-in service's multi-factor enrolment of the current user.
package authapi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FactorEnrollment {
    public final List<String> enrolled = new ArrayList<>();

    public Task<Void> enroll(FactorAssertion assertion, String displayName) {
        if (assertion == null) {
            return Tasks.forException(new IllegalArgumentException("No second factor"));
        }
        // Stored locally here; the real enrolment reaches the service.
        enrolled.add(displayName);
        return Tasks.forResult(null);
    }
}
