// Stand-in for the sign-in service's sign-in result: the user and the extra user info.
package authapi;

public class AuthOutcome {
    public final Object user;
    public final Object userInfo;

    public AuthOutcome(Object user, Object userInfo) {
        this.user = user;
        this.userInfo = userInfo;
    }
}
