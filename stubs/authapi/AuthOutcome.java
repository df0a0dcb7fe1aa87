// Stand-in for the sign-in service's sign-in result: the user and the extra user info (app.auth.AuthOutcome).
package authapi;

public class AuthOutcome extends app.auth.AuthOutcome {
    public AuthOutcome(Object user, Object userInfo) {
        super(user, userInfo);
    }
}
