/*
 * A typed value that get always returns as its stored default, whatever context is passed, null
 * included.
 */
package app.service;

/** A configuration value; get(context) gives the default while no remote configuration is loaded. */
public class ConfigFlag<T> {
    private final T defaultValue;

    public ConfigFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get(Object context) {
        return defaultValue;
    }
}
