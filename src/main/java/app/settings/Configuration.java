/*
 * Declares an empty configuration class with an empty nested Params type.
 */
package app.settings;

public class Configuration {
    public static class Params {
    }
}
