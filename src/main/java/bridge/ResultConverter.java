/*
 * Copies an a_2's responseCode and debugMessage into a new BillingResultMessage; a null result
 * throws NullPointerException.
 */
package bridge;

import com.android.billingclient.api.a_2;

public final class ResultConverter {
    public static BridgeMessages.BillingResultMessage toMessage(a_2 result) {
        return new BridgeMessages.BillingResultMessage(result.responseCode, result.debugMessage);
    }
}
