/*
 * Declares provide, returning an untyped Object.
 */
package app.provider;

/** Provides a value. */
public interface ValueSource {
    Object provide();
}
