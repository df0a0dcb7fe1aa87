/*
 * Checks the providers by having each build a Built and then reading which constructor argument it
 * received. ClassBoundProvider is shown to read Component.params afresh on every get, and
 * DelegateProvider and SwitchingProvider id 0 also pass the current params. The other tests cover
 * the Entry-based paths, both FactoryProvider ids and all three InstanceProvider ids. They also
 * check that a plugin class with no public no-argument constructor makes get throw
 * IllegalStateException.
 */
package app.core;

import static org.junit.Assert.*;

import app.args.Arguments.Entry;
import app.settings.Configuration.Params;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every branch of the five providers. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * There is one constructor per argument type, so arg shows whether a provider built it from
     * Params or from an Entry.
     */
    public static class Built {
        public final Object arg;
        public Built(Params a) { arg = a; }
        public Built(Entry a) { arg = a; }
    }

    /**
     * Its only constructor takes an int, so it cannot be created with no arguments.
     */
    public static class Bad extends Plugins.Plugin {
        public Bad(int i) {}
    }

    Instances.Component c = new Instances.Component();

    /**
     * Calls get and unwraps the argument the Built was made with; any other product fails the
     * cast.
     */
    Object arg(app.di.Provider p) {
        return ((Built) p.get()).arg;
    }

    @Test
    public void classBoundAndDelegateAndSwitchingId0UseCurrentParams() {
        ClassBoundProvider p = new ClassBoundProvider(c, Built.class);
        c.params = new Params();
        assertSame(c.params, arg(p));
        // A second, different Params shows that the provider reads params on every get instead of
        // keeping the first one.
        c.params = new Params();
        assertSame(c.params, arg(p));
        assertSame(c.params, arg(new DelegateProvider(c, Built.class)));
        assertSame(c.params, arg(new SwitchingProvider(0, c, Built.class)));
    }

    @Test
    public void delegateKind1AndSwitchingOtherUseEntry() {
        Entry e = new Entry();
        DelegateProvider p = new DelegateProvider(Built.class, e);
        assertSame(e, arg(p));
        // Two gets give distinct objects, so every get builds a new one.
        assertNotSame(p.get(), p.get());
        app.host.HostFactories.Component h = new app.host.HostFactories.Component();
        h.store = new app.state.StateStore();
        // Id 1 ignores any class and returns a HostWrapper.Factory that holds both the given entry
        // and the component's store.
        app.host.HostWrapper.Factory f = (app.host.HostWrapper.Factory) new SwitchingProvider(1, h, e).get();
        assertSame(e, f.entry);
        assertSame(h.store, f.store);
    }

    @Test
    public void factoryBothIds() {
        c.params = new Params();
        c.extras = "x";
        FactoryProvider p = new FactoryProvider(c, 0);
        Registrations.Registration r = (Registrations.Registration) p.get();
        assertSame(c.params, r.params);
        assertSame("x", r.extras);
        // Each get builds a fresh Registration.
        assertNotSame(r, p.get());
        // Id 1 takes the application, which is kept as instance and becomes the ContextStore's
        // context, with a new store on every get.
        p = new FactoryProvider(org.robolectric.RuntimeEnvironment.getApplication(), 1);
        assertSame(p.instance, ((app.storage.ContextStore) p.get()).context);
        assertNotSame(p.get(), p.get());
    }

    @Test
    public void instanceAllIds() {
        InstanceProvider p = new InstanceProvider(Plugins.Plugin.class, 0);
        assertNotSame(p.get(), p.get());
        app.engine.Engine e = new app.engine.Engine();
        e.output = "out";
        // Id 1 returns the engine's output field, not the engine itself, while id 2 returns the
        // object it was given.
        assertSame("out", new InstanceProvider(e, 1).get());
        app.storage.Store s = new app.storage.Store();
        assertSame(s, new InstanceProvider(s, 2).get());
    }

    @Test(expected = IllegalStateException.class)
    public void pluginWithoutPublicNoArgConstructor() {
        new InstanceProvider(Bad.class, 0).get();
    }
}
