// Stand-in for the sign-in service's phone multi-factor assertion.
package authapi;

public class PhoneAssertion extends FactorAssertion {
    public final PhoneCredentialData credential;

    public PhoneAssertion(PhoneCredentialData credential) {
        this.credential = credential;
    }
}
