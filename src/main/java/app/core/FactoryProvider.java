/*
 * Provider that builds a new object on each get, chosen by id: 0 makes a Registration from the
 * component's params and extras, and any other id wraps the instance, read as a Context, in a
 * ContextStore.
 */
package app.core;

import android.content.Context;

public final class FactoryProvider implements app.di.Provider {
    public final int id;
    public final Object instance;

    public FactoryProvider(Object instance, int id) {
        this.id = id;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                Instances.Component component = (Instances.Component) this.instance;
                return new Registrations.Registration(component.params, component.extras);
            default:
                return new app.storage.ContextStore((Context) this.instance);
        }
    }
}
