/*
 * Adds nothing to CallResult; the constructor passes the value or failure marker straight to it.
 */
package web.host;

/**
 * The messenger's answer to a host call, read as a CallResult: a value or an Outcomes.failure marker.
 */
public class Result extends CallResult {
    public Result(Object valueOrFailure) {
        super(valueOrFailure);
    }
}
