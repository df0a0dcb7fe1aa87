/*
 * An unchecked exception, so it passes through channel code without throws clauses;
 * PigeonSupport.wrapError reads its code and details back out.
 */
package web.host;

/**
 * An error answer from the messenger side: a code, a message and optional details.
 */
public class ChannelError extends RuntimeException {
    public final String code;
    public final Object details;

    public ChannelError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
