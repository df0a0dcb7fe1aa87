/*
 * Provider whose id decides how instance is read on each get: 0 treats it as a class and calls its
 * public no-argument constructor, 1 returns the engine's output field, and any other id returns it
 * cast to Store.
 */
package app.core;

public final class InstanceProvider implements app.di.Provider {
    public final int id;
    public final Object instance;

    public InstanceProvider(Object instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                Class clazz = (Class) this.instance;
                try {
                    return (Plugins.Plugin) clazz.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // Any reflective failure, including a missing public no-argument constructor,
                    // surfaces as an unchecked IllegalStateException.
                    throw new IllegalStateException(e);
                }
            case 1:
                return ((app.engine.Engine) this.instance).output;
            default:
                return (app.storage.Store) this.instance;
        }
    }
}
