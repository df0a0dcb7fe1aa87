/*
 * Defines a callback that receives one converted BillingResultMessage.
 */
package bridge;

public interface ResultCallback {
    void onResult(BridgeMessages.BillingResultMessage message);
}
