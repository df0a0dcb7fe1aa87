/*
 * Builds objects reflectively: create hands a Configuration.Params to construct, which tries the
 * public constructor taking exactly that argument type and falls back to the public no-argument
 * one.
 */
package app.core;

import app.settings.Configuration;

public final class Instances {
    public static class Component {
        public Configuration.Params params;
        public Object extras;
    }

    /** A new instance of cls built from params. */
    public static Object create(Class cls, Configuration.Params params) {
        return construct(cls, Configuration.Params.class, params);
    }

    /** A new instance of cls through its public constructor taking argType, else its no-argument one. */
    public static Object construct(Class cls, Class argType, Object arg) {
        try {
            try {
                return cls.getConstructor(argType).newInstance(arg);
            } catch (NoSuchMethodException e) {
                // Reached only when no public constructor declares argType exactly, since
                // getConstructor does not match supertypes; the argument is then dropped.
                return cls.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as no usable constructor or a constructor that
            // throws, becomes an unchecked IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
