/*
 * Declares one get method returning an untyped Object.
 */
package app.di;

public interface Provider {
    Object get();
}
