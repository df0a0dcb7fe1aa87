/*
 * Provider with two construction paths: the component constructor sets kind 0 and get builds the
 * type with the component's params, while the entry constructor sets kind 1 and get hands the type
 * and entry to HostFactories.
 */
package app.core;

public final class DelegateProvider implements app.di.Provider {
    public final int kind;
    public final Object owner;
    public final Class type;

    public DelegateProvider(Class type, app.args.Arguments.Entry entry) {
        this.kind = 1;
        this.type = type;
        this.owner = entry;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                break;
            default:
                return app.host.HostFactories.create(this.type, (app.args.Arguments.Entry) this.owner);
        }
        // Only kind 0 reaches this line, so owner is always the component here.
        return Instances.create(this.type, ((Instances.Component) this.owner).params);
    }

    public DelegateProvider(Instances.Component component, Class type) {
        this.kind = 0;
        this.owner = component;
        this.type = type;
    }
}
