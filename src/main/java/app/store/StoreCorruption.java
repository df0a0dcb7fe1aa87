/*
 * A checked exception that carries only a message, so every caller must catch or declare it.
 */
package app.store;

/** A store's data could not be read. */
public class StoreCorruption extends Exception {
    public StoreCorruption(String message) {
        super(message);
    }
}
