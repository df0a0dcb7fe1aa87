/*
 * Declares provideValue, returning an untyped Object.
 */
package app.inject;

/** Produces an injected value. */
public interface ValueFactory {
    Object provideValue();
}
