/*
 * Holds bridge message types. BillingResultMessage is an immutable pair of a long response code
 * and a debug text.
 */
package bridge;

public final class BridgeMessages {
    /**
     * Bridge form of a billing result.
     */
    public static final class BillingResultMessage {
        public final long responseCode;
        public final String debugMessage;

        public BillingResultMessage(long responseCode, String debugMessage) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }
    }
}
