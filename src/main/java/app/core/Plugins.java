/*
 * Only namespaces the empty Plugin type, which holds no state.
 */
package app.core;

public class Plugins {
    /** A plug-in; InstanceProvider builds each through its public no-argument constructor. */
    public static class Plugin {
    }
}
