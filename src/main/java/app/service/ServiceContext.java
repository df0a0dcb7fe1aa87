/*
 * Builds the host of the measurement service on top of ServiceHub: the hub's parts first, then the
 * scheduler, logger and activity tracker, each initialized as soon as it is made. Components reach
 * the worker thread through getScheduler.
 */
package app.service;

import android.content.Context;

/** The measurement service's host: its worker scheduler, its logger and its components. */
public class ServiceContext extends ServiceHub implements ComponentHost {
    public ServiceScheduler scheduler;
    public EventLogger logger;
    public ActivityTracker activityTracker;

    public ServiceContext(Context context) {
        // Runs ServiceHub's constructor first, so context and the hub parts exist before any
        // component is made.
        super(context);
        scheduler = new ServiceScheduler(this);
        // Initialized first, so the executor exists before the logger and tracker start.
        scheduler.initializeComponent();
        logger = new EventLogger(this);
        logger.initializeComponent();
        activityTracker = new ActivityTracker(this);
        activityTracker.initializeComponent();
    }

    @Override
    public ServiceScheduler getScheduler() {
        return scheduler;
    }

    /** Fails on a component that is missing or not initialised. */
    public static void requireInitialized(HostComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        // A component that exists but is not initialized fails inside its own checkInitialized.
        component.checkInitialized();
    }
}
