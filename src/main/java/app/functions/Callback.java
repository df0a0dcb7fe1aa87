/*
 * Declares invoke, which takes and returns an untyped Object.
 */
package app.functions;

/** A function of one argument. */
public interface Callback {
    Object invoke(Object argument);
}
