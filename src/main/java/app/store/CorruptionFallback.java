/*
 * Defines one callback that maps a StoreCorruption to a replacement value.
 */
package app.store;

/** Produces the value that replaces a corrupted store's data. */
public interface CorruptionFallback {
    Object invokeTransform(StoreCorruption corruption);
}
