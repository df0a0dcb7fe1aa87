/*
 * Defines a one-method supplier that returns an untyped Object.
 */
package app.supply;

/** Supplies a value. */
public interface Source {
    Object get();
}
