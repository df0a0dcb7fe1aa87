/*
 * Defines a two-way callback whose error carries a Results.Error with code and message.
 */
package futuresupport;

/**
 * Receives the outcome of a call with no value: success, or an error.
 */
public interface ResultCallback {
    void success();

    void error(Results.Error error);
}
