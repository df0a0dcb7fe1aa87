// Stand-in for the sign-in service's response: connection result and account response.
package signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.K_2;

public class SignInResponse {
    public final ConnectionResult connectionResult;
    public final K_2 resolveAccountResponse;

    public SignInResponse(ConnectionResult connectionResult, K_2 resolveAccountResponse) {
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
