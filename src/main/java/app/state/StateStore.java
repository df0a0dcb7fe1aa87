/*
 * Declares an empty state store class with no fields or methods.
 */
package app.state;

public class StateStore {
}
