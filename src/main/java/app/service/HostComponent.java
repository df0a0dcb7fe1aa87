/*
 * Base for measurement host components: it keeps the host as its value and a flag for whether
 * initialization ran. initialize runs the overridable hook, whose base version sets the flag and
 * rejects a second call, and checkInitialized throws until the flag is set.
 */
package app.service;

/** A component of the measurement host; value holds the host. */
public abstract class HostComponent extends app.core.ValueHolder {
    public boolean initialized;

    public HostComponent(ServiceContext host) {
        // Passes the host up to ValueHolder; getLogger and checkOnWorkerThread later cast value
        // back to ServiceContext.
        super(host, 0);
    }

    /** The initialise hook: marks the component initialised, once. */
    public void initializeComponent() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }

    public final void initialize() {
        // Final, so subclasses change only the hook; an override that skips super, as
        // AppIdentity's does, leaves initialized false.
        initializeComponent();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Fails unless called on the host's worker thread. */
    public void checkOnWorkerThread() {
        ((ServiceContext) value).scheduler.checkOnWorkerThread();
    }

    public EventLogger getLogger() {
        return ((ServiceContext) value).logger;
    }
}
