/*
 * Declares create, returning a new untyped Object.
 */
package app.reflect;

/** Makes a new instance. */
public interface ObjectCreator {
    Object create();
}
