/*
 * Provider that reads its two objects according to id on each get. Id 0 creates the class held in
 * second using the params of the component in first; any other id builds a HostWrapper.Factory
 * from the entry in second and the state store of the HostFactories component in first.
 */
package app.core;

public final class SwitchingProvider implements app.di.Provider {
    public final int id;
    public final Object first;
    public final Object second;

    public SwitchingProvider(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                break;
            default:
                app.state.StateStore store = ((app.host.HostFactories.Component) this.first).store;
                app.args.Arguments.Entry entry = (app.args.Arguments.Entry) this.second;
                return new app.host.HostWrapper.Factory(entry, store);
        }
        Object type = this.second;
        app.settings.Configuration.Params params = ((Instances.Component) this.first).params;
        return Instances.create((Class) type, params);
    }
}
