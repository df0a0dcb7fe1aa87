// Stand-in for the sign-in service's multi-factor assertion.
package authapi;

public class FactorAssertion {
}
