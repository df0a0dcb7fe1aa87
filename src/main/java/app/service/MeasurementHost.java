/*
 * Ties the measurement components to one host and guards access to them. The ServiceContext
 * constructor runs first and creates the scheduler, logger and activity tracker; Java then runs
 * the field initializers, creating utils, preferences, config, controller and session tracker, and
 * then the constructor body initializes the controller and session tracker. The remaining
 * components stay null until the start fills them in, and each getter below throws until its
 * component exists and is initialized. collectionState reads the preferences, so it and the checks
 * built on it must run on the worker thread.
 */
package app.service;

import android.content.Context;

import packages.PackageWrapper;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicInteger;

/** The measurement host, with the components that the service's tasks reach. */
public class MeasurementHost extends ServiceContext {
    // Measurement components: the start (DispatchTask kind 5) creates and initialises the first five.
    public TimeZoneInfo timeZoneInfo;
    public AppIdentity identity;
    public StorageComponent storage;
    public ServiceClient serviceClient;
    public JobComponent jobComponent;
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public final PreferencesComponent preferences = new PreferencesComponent(this);
    public final AppConfig config = new AppConfig(this);
    public final MeasurementController controller = new MeasurementController(this);
    public final SessionTracker sessionTracker = new SessionTracker(this);
    /** The start initialises and counts utils, preferences, identity and the job component. */
    public final int componentCount = 4;
    /**
     * Counts the components the start has initialized, against componentCount.
     */
    public final AtomicInteger initializedCount = new AtomicInteger();
    public boolean initialized;
    /** Package that holds the app's resources; empty for the app's own package. */
    public String resourcePackage;
    /** App id set by the host program, and its origin ("am": AdMob). */
    public String customAppId;
    public String appIdOrigin;
    /**
     * Milliseconds since the epoch when the host was built.
     */
    public final Clock clock = Clock.systemUTC();
    public final long startTime = System.currentTimeMillis();

    public MeasurementHost(Context context) {
        super(context);
        // Runs after the field initializers, so both components already exist here.
        controller.initializeComponent();
        sessionTracker.initializeComponent();
    }

    /**
     * These three helpers, and ensureInitialized below, all apply the same requireInitialized
     * check.
     */
    public static void ensureHelperInitialized(HostComponent component) {
        requireInitialized(component);
    }

    public static void ensureServiceInitialized(HostComponent component) {
        requireInitialized(component);
    }

    public AppIdentity getIdentity() {
        // Throws "Component not created" while the start has not set identity.
        requireInitialized(identity);
        return identity;
    }

    public void ensureIdentityReady() {
        requireInitialized(identity);
    }

    public ServiceClient getServiceClient() {
        requireInitialized(serviceClient);
        return serviceClient;
    }

    public StorageComponent getLocalStore() {
        requireInitialized(storage);
        return storage;
    }

    public JobComponent getUploadController() {
        requireInitialized(jobComponent);
        return jobComponent;
    }

    /** 0 collecting; 1 deactivated or 4 disabled in the manifest; 3 disabled by the app (measurement_enabled). */
    public int collectionState() {
        // Order sets precedence: the manifest deactivation wins over the stored
        // measurement_enabled flag, which wins over the manifest enabled flag. With deactivated
        // true and measurement_enabled false the result is 1; a meta-data entry that is not set
        // reads as null and is skipped.
        if (Boolean.TRUE.equals(config.getBooleanMeta("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        // getPrefs fails off the worker thread or before the preferences are initialized.
        if (!preferences.getPrefs().getBoolean("measurement_enabled", true)) {
            return 3;
        }
        return Boolean.FALSE.equals(config.getBooleanMeta("firebase_analytics_collection_enabled")) ? 4 : 0;
    }

    public boolean isEnabled() {
        return collectionState() == 0;
    }

    /** Uploads need the network permissions and, on the client side, the registered receiver and service. */
    public boolean canUpload() {
        // && binds tighter than ||: after both permissions, a restricted package or a service-side
        // config is enough, and only otherwise must the receiver and the service both be enabled.
        return utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (PackageWrapper.wrap(context).isRestricted() || config.isServiceSide()
                        || MeasurementUtils.isReceiverEnabled(context) && MeasurementUtils.isServiceEnabled(context));
    }

    public static void ensureInitialized(HostComponent component) {
        requireInitialized(component);
    }
}
