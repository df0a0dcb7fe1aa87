// Stand-in for the credentials library's status code groups.
package credentialstatus;

import com.google.android.gms.common.api.CommonStatusCodes;

import java.util.Set;

public final class StatusCodes {
    /** Status codes of a call cut off before it finished. */
    public static final Set<Integer> interruptedCodes = Set.of(
            CommonStatusCodes.NETWORK_ERROR, CommonStatusCodes.INTERRUPTED, CommonStatusCodes.TIMEOUT);
}
