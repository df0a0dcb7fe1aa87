/*
 * create builds an object of the given type from an Arguments.Entry through Instances.construct,
 * so a type without a matching constructor gets its no-argument one.
 */
package app.host;

import app.args.Arguments;

public final class HostFactories {
    public static class Component {
        public app.state.StateStore store;
    }

    /** A new object of type built from entry. */
    public static Object create(Class type, Arguments.Entry entry) {
        return app.core.Instances.construct(type, Arguments.Entry.class, entry);
    }
}
