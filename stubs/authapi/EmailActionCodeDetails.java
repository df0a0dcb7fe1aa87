// Stand-in for the sign-in service's email action-code details (email and previous email).
package authapi;

public class EmailActionCodeDetails implements ActionCodeDetails {
    public final String emailAddress;
    private final String previousEmail;

    public EmailActionCodeDetails(String emailAddress, String previousEmail) {
        this.emailAddress = emailAddress;
        this.previousEmail = previousEmail;
    }

    @Override
    public String email() {
        return emailAddress;
    }

    public String previousEmail() {
        return previousEmail;
    }
}
