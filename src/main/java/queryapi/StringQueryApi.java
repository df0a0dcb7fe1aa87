/*
 * Defines one query that takes a string and returns an untyped result.
 */
package queryapi;

/**
 * The host side of the string query channel.
 */
public interface StringQueryApi {
    Object query(String value);
}
