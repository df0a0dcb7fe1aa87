// Stand-in for the sign-in service's successful result: user and user info.
package app.auth;

public class AuthOutcome {
    private final Object user;
    private final Object userInfo;

    public AuthOutcome(Object user, Object userInfo) {
        this.user = user;
        this.userInfo = userInfo;
    }

    public Object getUser() {
        return user;
    }

    public Object getUserInfo() {
        return userInfo;
    }
}
