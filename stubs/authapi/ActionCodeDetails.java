// Stand-in for the sign-in service's action-code details.
package authapi;

public interface ActionCodeDetails {
    String email();
}
