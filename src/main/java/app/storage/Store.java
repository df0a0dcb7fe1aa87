/*
 * Declares an empty Store class with no members.
 */
package app.storage;

public class Store {
}
