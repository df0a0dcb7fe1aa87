/*
 * Provider whose get creates a new instance of the bound class on each call, using the component's
 * params as they are at call time.
 */
package app.core;

public final class ClassBoundProvider implements app.di.Provider {
    public final Instances.Component creator;
    public final Class targetClass;

    public ClassBoundProvider(Instances.Component component, Class clazz) {
        this.creator = component;
        this.targetClass = clazz;
    }

    @Override
    public final Object get() {
        app.settings.Configuration.Params params = this.creator.params;
        return Instances.create(this.targetClass, params);
    }
}
