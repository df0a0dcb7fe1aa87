// Stand-in for the sign-in service's action-code check result.
package authapi;

public interface ActionCodeOutcome {
    int operationCode();

    ActionCodeDetails details();
}
