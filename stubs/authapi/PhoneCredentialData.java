// Stand-in for the sign-in service's phone credential (verification id and SMS code).
package authapi;

public class PhoneCredentialData {
    public final String verificationId;
    public final String smsCode;

    private PhoneCredentialData(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public static PhoneCredentialData create(String verificationId, String smsCode) {
        return new PhoneCredentialData(verificationId, smsCode);
    }
}
