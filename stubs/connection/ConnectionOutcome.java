// Stand-in for the Play services connection result: a status code, 0 for success.
package connection;

public class ConnectionOutcome {
    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ConnectionOutcome{code=" + code + "}";
    }
}
