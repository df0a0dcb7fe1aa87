/*
 * Runs one of many unrelated deferred jobs, chosen by an integer kind, using two untyped operands.
 * Each branch of run casts first and second to the types it expects, so whoever builds the task
 * must store matching objects, or the cast throws ClassCastException. Kinds 0 to 14 each have a
 * branch, and any other value falls to the default billing branch. Kind 5 is by far the largest:
 * it initializes a measurement host's components in a fixed order on the worker thread, then sets
 * up logging, consent, uploads and trigger URIs. Most other kinds forward one result or request to
 * a service, callback or executor and return.
 */
package app.task;

import resume.ResumeHandle;

import app.webview.pigeon.ResultListener;
import app.webview.pigeon.PigeonCallbackHandler;

import tasks.ControllerRunnable;

import bridge.BridgeMessages;
import bridge.ResultCallback;
import bridge.ResultConverter;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import adview.AdContainerView;
import adview.AdLoadRequest;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.L_2;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.internal.K_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.common.internal.o0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbuh;
import com.google.android.gms.internal.ads.zzgcs;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzgf;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.play_billing.zzco;

import app.service.AppConfig;
import app.service.AppIdentity;
import app.service.AppReceiver;
import app.service.AppSnapshot;
import app.service.ConditionalProperty;
import app.service.ConfigFlag;
import app.service.ConfigFlags;
import app.service.ConsentSettings;
import app.service.ConsentSync;
import app.service.ConsentValue;
import app.service.ControllerTask;
import app.service.DelayedTask;
import app.service.DmaConsent;
import app.service.EventLogger;
import app.service.InitParams;
import app.service.JobComponent;
import app.service.LogChannel;
import app.service.LoggedAppId;
import app.service.LongPreference;
import app.service.MeasurementController;
import app.service.MeasurementEvent;
import app.service.MeasurementHost;
import app.service.MeasurementServiceApi;
import app.service.MeasurementUtils;
import app.service.PreferencesComponent;
import app.service.ReferrerClient;
import app.service.ReferrerRequest;
import app.service.RequestOptions;
import app.service.ResourcePackageResolver;
import app.service.ServiceClient;
import app.service.ServiceConnectionHandler;
import app.service.ServiceParamsTask;
import app.service.ServiceScheduler;
import app.service.SessionTracker;
import app.service.StorageComponent;
import app.service.StringPreference;
import app.service.TcfPreferenceListener;
import app.service.TimeZoneInfo;
import app.service.TimedPreference;
import app.service.UserProperty;

import registry.ServiceRegistry;

import links.LinkHandler;
import links.LinkRequest;
import links.LinkTask;

import signin.SignInResponse;
import adevents.AdEventBridge;
import futures.WorkFuture;
import billing.BillingService;
import purchases.PurchasesCallback;
import packages.PackageChecks;
import packages.PackageWrapper;
import params.BillingParams;
import requests.ServiceRequestTask;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.core.ValueHolder;

/**
 * Holds a kind code and up to two operands so that one Runnable class can be posted for many
 * different jobs. The only locking is in kind 12. Thread rules come from the components each
 * branch calls, several of which check for the worker thread before doing anything.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects which of the tasks in run() is performed.
     */
    public final int kind;
    /**
     * First operand, whose type depends on kind: for example a ResumeHandle for kind 0, an
     * InitParams for kind 5, a Bundle for kind 8 and a BillingService for kind 13 and up. It is
     * not final, so the one-argument constructor leaves it to be assigned later.
     */
    public Object first;
    /**
     * Second operand, also typed by kind: for example the owning MeasurementHost for kind 5, the
     * MeasurementController for kind 8 and the callback or listener for the billing kinds.
     */
    public Object second;

    /**
     * Leaves both operands null. Every branch of run reads first or second, so they must be
     * assigned before the task runs.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }
    /**
     * General form: the caller pairs kind with the two operands its branch in run casts them to.
     */
    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Stores the arguments in reverse order: service goes to first and self goes to second.
     * Callers must pass them to suit the branch that will read them.
     */
    public DispatchTask(Object self, Object service, int kind, boolean ignored) {
        this.kind = kind;
        this.first = service;
        this.second = self;
    }
    /**
     * Fixes kind 14. run then reports a billing result to handler's payload, which is cast to a
     * ResultCallback.
     */
    public DispatchTask(BillingService billingService, PigeonCallbackHandler handler, BillingParams billingParams) {
        this.kind = 14;
        this.first = billingService;
        this.second = handler;
    }
    /**
     * Fixes kind 4 and puts the referrer service in first and the request in second, which is the
     * layout the kind 4 branch reads.
     */
    public DispatchTask(ReferrerRequest request, zzbz referrerService, ReferrerRequest unusedRequest) {
        this.kind = 4;
        this.first = referrerService;
        this.second = request;
    }
    /**
     * Each branch returns after its own work, with two exceptions: kind 4 ends by throwing, and
     * kind 5 throws IllegalStateException if one of the components it sets up by hand is already
     * initialized.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Resumes the handle on the dispatcher held in second, with Unit as the resumed
                // value, so the waiting side gets no payload.
                kotlin.Unit value = kotlin.Unit.INSTANCE;
                ((ResumeHandle) this.first).resumeIn((TaskDispatcher) this.second, value);
                return;
            }
            case 1: {
                ((AdEventBridge) this.second).channel.send("onAdEvent", (HashMap) this.first, null);
                return;
            }
            case 2: {
                // Loads the request's payload into the view's delegate. An IllegalStateException
                // from load is handed to zzbuh with the view's context and the label
                // BaseAdView.loadAd instead of propagating out of run.
                AdContainerView adView = (AdContainerView) this.first;
                AdLoadRequest request = (AdLoadRequest) this.second;
                try {
                    adView.delegate.load(request.payload);
                    return;
                } catch (IllegalStateException e) {
                    // The context is read only on this failure path, so a successful load does no
                    // extra work.
                    Context context = adView.getContext();
                    zzbuh.zza(context).zzh(e, "BaseAdView.loadAd");
                    return;
                }
            }
            case 3: {
                // Handles a sign-in response for coordinator a0_2. Account fields are used only
                // when both the outer result and the account response's result succeed. Every path
                // ends by calling disconnect on coordinator.f.
                SignInResponse response = (SignInResponse) this.first;
                ConnectionResult result = response.connectionResult;
                // When the outer result fails, account handling is skipped and that result is
                // passed straight to coordinator.B.b.
                boolean success = result.isSuccess();
                a0_2 coordinator = (a0_2) this.second;
                if (success) {
                    K_2 accountResponse = response.resolveAccountResponse;
                    // The account response is passed to Preconditions.checkNotNull before its fields are read.
                    Preconditions.checkNotNull(accountResponse);
                    // The account response carries its own ConnectionResult. The outer success is
                    // not enough: this inner result must also succeed before the binder is used.
                    ConnectionResult accountResult = accountResponse.c;
                    if (accountResult.isSuccess()) {
                        L_2 apiHandler = coordinator.B;
                        IBinder binder = accountResponse.b;
                        j_2 accessor;
                        // A null binder leaves accessor null. That path ends at the null-response
                        // report below instead of storing anything.
                        if (binder == null) {
                            accessor = null;
                        } else {
                            // queryLocalInterface returns the in-process object when the binder
                            // lives in this process. Otherwise the binder is wrapped in o0_2 with
                            // the same interface descriptor so calls can go across processes.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof j_2) {
                                accessor = (j_2) localInterface;
                            } else {
                                accessor = new o0_2(binder, "com.google.android.gms.common.internal.IAccountAccessor");
                            }
                        }
                        // getClass() is used only for its side effect: it throws
                        // NullPointerException if coordinator.B is null, before any of its fields
                        // are written.
                        apiHandler.getClass();
                        Set scopes = coordinator.d;
                        // A missing accessor or missing scopes is reported as ConnectionResult(4)
                        // instead of being stored.
                        if (accessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            apiHandler.b(new ConnectionResult(4));
                        } else {
                            // Stores the accessor and scopes on the handler. getRemoteService on
                            // handler.a is called now only when handler.e is set.
                            apiHandler.c = accessor;
                            apiHandler.d = scopes;
                            if (apiHandler.e) {
                                apiHandler.a.getRemoteService(accessor, scopes);
                            }
                        }
                    } else {
                        // An account failure after sign-in success is logged with a stack trace,
                        // reported through B.b and followed by a disconnect. The early return
                        // means disconnect runs only once on this path.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(accountResult)), new Exception());
                        coordinator.B.b(accountResult);
                        coordinator.f.disconnect();
                        return;
                    }
                } else {
                    // The outer failure result is forwarded unchanged, and the shared disconnect
                    // below still runs.
                    coordinator.B.b(result);
                }
                // Reached after both the success path and the outer-failure path, so the
                // coordinator's f is disconnected in every outcome of this kind.
                coordinator.f.disconnect();
                return;
            }
            case 4: {
                // Asks the referrer service for data about request.packageName. A null response or
                // any exception is logged on the host logger's error channel. After checking the
                // worker thread again, the branch always throws IllegalStateException, so its
                // caller must be ready for that exception.
                ReferrerRequest request = (ReferrerRequest) this.second;
                ReferrerClient client = request.client;
                MeasurementHost host = client.host;
                ServiceScheduler scheduler = host.scheduler;
                // ensureInitialized runs on the scheduler before it is used. checkOnWorkerThread
                // then requires this task to run on that scheduler's worker thread.
                MeasurementHost.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                zzbz referrerService = (zzbz) this.first;
                EventLogger logger = host.logger;
                // The service receives only the package name, under the key package_name.
                Bundle bundle = new Bundle();
                bundle.putString("package_name", request.packageName);
                try {
                    // Only a null result is treated as an error here. A non-null result is not
                    // read at all.
                    if (referrerService.zza(bundle) == null) {
                        MeasurementHost.ensureInitialized(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementHost.ensureInitialized(logger);
                    String message = e.getMessage();
                    logger.error.logWith("Exception occurred while retrieving the Install Referrer", message);
                }
                // The scheduler is read again through client.host rather than reused, and is
                // checked once more before the throw.
                ServiceScheduler clientScheduler = client.host.scheduler;
                MeasurementHost.ensureInitialized(clientScheduler);
                clientScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 5: {
                // Brings the host up step by step. Time zone info, identity, storage and the
                // service client are created and attached first. Then utils, preferences, the
                // identity's app details and the job component are initialized by hand. Then come
                // logging, default consent, DMA consent, TCF, first-open time, upload checks and
                // trigger-URI fetching. Later steps read state that earlier steps set, so the
                // order matters.
                MeasurementHost host = (MeasurementHost) this.second;
                ServiceScheduler scheduler = host.scheduler;
                MeasurementHost.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                // Time zone info is initialized before it is published on the host, so other
                // components never see it half set up.
                TimeZoneInfo timeZoneInfo = new TimeZoneInfo(host);
                timeZoneInfo.initialize();
                host.timeZoneInfo = timeZoneInfo;
                InitParams initParams = (InitParams) this.first;
                long initTimestamp = initParams.timestamp;
                // A fresh identity starts with cachedTimestamp 0, no instanceId and the init
                // timestamp from the InitParams in first. Its app details are filled in further
                // down.
                AppIdentity identity = new AppIdentity(host);
                identity.cachedTimestamp = 0L;
                identity.instanceId = null;
                identity.initTimestamp = initTimestamp;
                identity.initializeComponent();
                host.identity = identity;
                StorageComponent storage = new StorageComponent(host);
                storage.initializeComponent();
                host.storage = storage;
                ServiceClient serviceClient = new ServiceClient(host);
                serviceClient.initializeComponent();
                host.serviceClient = serviceClient;
                // Each component set up by hand follows the same pattern. It throws if initialized
                // is already true, does its setup, increments the host's initializedCount, then
                // sets initialized. The count is compared with componentCount once all components
                // are done.
                MeasurementUtils utils = host.utils;
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorkerThread();
                // The seed comes from SecureRandom. A zero draw is retried once, and a second zero
                // only logs an alert before that value is stored in randomSeed.
                Random random = new SecureRandom();
                long nextLong = random.nextLong();
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        utils.getLogger().alert.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomSeed.set(nextLong);
                ((MeasurementHost) utils.value).initializedCount.incrementAndGet();
                utils.initialized = true;
                PreferencesComponent preferences = host.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Opens the shared preferences file in mode 0, which is private to the app. The
                // first time the file is opened, has_been_opened is written as true with apply,
                // which writes asynchronously. hasBeenOpened keeps the value that was read, so it
                // stays false for this whole first run.
                preferences.prefs = ((MeasurementHost) preferences.value).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                preferences.hasBeenOpened = preferences.prefs.getBoolean("has_been_opened", false);
                if (!preferences.hasBeenOpened) {
                    SharedPreferences.Editor editor = preferences.prefs.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // Clamps the configured delay at zero. For example, -5 becomes 0 and 3000 stays
                // 3000. The result sets up the TimedPreference.
                long maxDelay = Math.max(0L, ConfigFlags.prefsDelay.get(null).longValue());
                preferences.delayedPref = new TimedPreference(preferences, maxDelay);
                ((MeasurementHost) preferences.value).initializedCount.incrementAndGet();
                preferences.initialized = true;
                // Fills in the identity's package, installer, version, name and app ids from the
                // package manager, resources and manifest metadata.
                AppIdentity currentIdentity = host.identity;
                if (currentIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementHost identityHost = (MeasurementHost) currentIdentity.value;
                Context appContext = identityHost.context;
                String resourcePackage = identityHost.resourcePackage;
                String packageName = appContext.getPackageName();
                Context context = identityHost.context;
                PackageManager packageManager = context.getPackageManager();
                // These defaults survive whenever a lookup below fails. For example, a
                // NameNotFoundException leaves versionName Unknown and versionCode
                // Integer.MIN_VALUE.
                String fallbackAppId = "";
                String installer = "unknown";
                String versionName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                String appName;
                // Without a package manager, the error is logged with the wrapped app id and the
                // fields keep their Unknown values.
                if (packageManager == null) {
                    EventLogger identityLogger = currentIdentity.getLogger();
                    LoggedAppId appId = EventLogger.wrapAppId(packageName);
                    identityLogger.error.logWith("PackageManager is null, app identity information might be inaccurate. appId", appId);
                    installer = "unknown";
                    versionName = "Unknown";
                    appName = "Unknown";
                } else {
                    try {
                        // getInstallerPackageName throws IllegalArgumentException for a package it
                        // does not know. installer then stays unknown.
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        EventLogger identityLogger = currentIdentity.getLogger();
                        LoggedAppId appId = EventLogger.wrapAppId(packageName);
                        identityLogger.error.logWith("Error retrieving app installer package name. appId", appId);
                    }
                    // A null installer becomes manual_install and com.android.vending becomes an
                    // empty string. Any other installer name is kept as it is.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    appName = "Unknown";
                    try {
                        // Flags 0 ask for basic package info only. A missing or empty application
                        // label gives Unknown. versionCode is copied from the int field of
                        // PackageInfo.
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            if (!TextUtils.isEmpty(applicationLabel)) {
                                appName = applicationLabel.toString();
                            } else {
                                appName = "Unknown";
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } else {
                            appName = "Unknown";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        EventLogger identityLogger = currentIdentity.getLogger();
                        LoggedAppId appId = EventLogger.wrapAppId(packageName);
                        // appName is logged as it stood when the lookup failed, which here is
                        // always Unknown.
                        identityLogger.error.logPair(appId, "Error retrieving package info. appId, appName", appName);
                    }
                }
                currentIdentity.packageName = packageName;
                currentIdentity.installerPackage = installer;
                currentIdentity.versionName = versionName;
                currentIdentity.versionCode = versionCode;
                currentIdentity.appName = appName;
                currentIdentity.storedTimestamp = 0L;
                String customAppId = identityHost.customAppId;
                // The custom app id counts only when it is non-empty and appIdOrigin is exactly
                // am. Otherwise the identity ignores it.
                boolean useCustomAppId = !TextUtils.isEmpty(customAppId) && "am".equals(identityHost.appIdOrigin);
                // The collection state is only logged here. Values 0 to 8 each have a message, and
                // any other value logs both a disabled message and a severe one.
                int collectionState = identityHost.collectionState();
                switch (collectionState) {
                    case 0:
                        currentIdentity.getLogger().verbose.log("App measurement collection enabled");
                        break;
                    case 1:
                        currentIdentity.getLogger().info.log("App measurement deactivated via the manifest");
                        break;
                    case 2:
                        currentIdentity.getLogger().verbose.log("App measurement deactivated via the init parameters");
                        break;
                    case 3:
                        currentIdentity.getLogger().info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 4:
                        currentIdentity.getLogger().info.log("App measurement disabled via the manifest");
                        break;
                    case 5:
                        currentIdentity.getLogger().verbose.log("App measurement disabled via the init parameters");
                        break;
                    case 6:
                        currentIdentity.getLogger().warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    case 7:
                        currentIdentity.getLogger().info.log("App measurement disabled via the global data collection setting");
                        break;
                    case 8:
                        currentIdentity.getLogger().info.log("App measurement disabled due to denied storage consent");
                        break;
                    default:
                        currentIdentity.getLogger().info.log("App measurement disabled");
                        currentIdentity.getLogger().severe.log("Invalid scion state in identity");
                        break;
                }
                boolean collectionEnabled = collectionState == 0;
                // Both ids are reset before lookup. The custom id, when it applies, is stored as
                // the admob id, but a google_app_id resource found below overwrites it with the
                // admob_app_id resource, which may be null.
                currentIdentity.googleAppId = "";
                currentIdentity.admobAppId = "";
                if (useCustomAppId) {
                    currentIdentity.admobAppId = customAppId;
                }
                try {
                    Preconditions.checkNotNull(context);
                    Resources resources = context.getResources();
                    // Resources are looked up in resourcePackage when it is set, otherwise in the
                    // package the resolver gives for the context. The admob lookup below uses the
                    // same rule.
                    int identifier = resources.getIdentifier("google_app_id", "string",
                            !TextUtils.isEmpty(resourcePackage) ? resourcePackage : ResourcePackageResolver.packageFor(context));
                    String googleAppId;
                    // getIdentifier returns 0 when no such string resource exists, and a
                    // NotFoundException is also treated as not found.
                    if (identifier != 0) {
                        try {
                            googleAppId = resources.getString(identifier);
                        } catch (Resources.NotFoundException e) {
                            googleAppId = null;
                        }
                    } else {
                        googleAppId = null;
                    }
                    // A missing or empty resource leaves googleAppId at the fallback value instead
                    // of null.
                    currentIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : fallbackAppId;
                    // The admob id is looked up only when a google app id was found. The admob id
                    // is therefore replaced only in that case.
                    if (!TextUtils.isEmpty(googleAppId)) {
                        Preconditions.checkNotNull(context);
                        Resources admobResources = context.getResources();
                        int admobIdentifier = admobResources.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(resourcePackage) ? ResourcePackageResolver.packageFor(context) : resourcePackage);
                        String admobAppId;
                        if (admobIdentifier != 0) {
                            try {
                                admobAppId = admobResources.getString(admobIdentifier);
                            } catch (Resources.NotFoundException e) {
                                admobAppId = null;
                            }
                        } else {
                            admobAppId = null;
                        }
                        currentIdentity.admobAppId = admobAppId;
                    }
                    // When collection is enabled, the log shows the google app id, or the admob id
                    // when the google app id is empty.
                    if (collectionEnabled) {
                        currentIdentity.getLogger().verbose.logPair(currentIdentity.packageName,
                                "App measurement enabled for app package, google app id",
                                TextUtils.isEmpty(currentIdentity.googleAppId) ? currentIdentity.admobAppId : currentIdentity.googleAppId);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException during this lookup is only logged. Whatever ids
                    // were assigned before it stay in place.
                    EventLogger identityLogger = currentIdentity.getLogger();
                    LoggedAppId appId = EventLogger.wrapAppId(packageName);
                    identityLogger.error.logPair(appId, "Fetching Google App Id failed with exception. appId", e);
                }
                // The safelist is cleared first. It is set only when manifest metadata names a
                // string-array resource whose entries all pass validation.
                currentIdentity.safelistedEvents = null;
                AppConfig identityConfig = identityHost.config;
                identityConfig.getClass();
                // checkNotEmpty is applied to the constant key, which is never empty, so this call
                // does not throw.
                Preconditions.checkNotEmpty("analytics.safelisted_events");
                BaseBundle metadata = identityConfig.getMetadata();
                Integer eventsResource;
                // A null metadata bundle is logged as an error, and a missing key is treated as no
                // safelist. Either way eventsResource stays null.
                if (metadata == null) {
                    identityConfig.getLogger().error.log("Failed to load metadata: Metadata bundle is null");
                    eventsResource = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    eventsResource = metadata.getInt("analytics.safelisted_events");
                } else {
                    eventsResource = null;
                }
                List events;
                // getStringArray takes the integer resource id read from metadata. A
                // NotFoundException is logged and leaves the list null.
                if (eventsResource != null) {
                    try {
                        String[] stringArray = ((MeasurementHost) identityConfig.value).context.getResources().getStringArray(eventsResource);
                        if (stringArray != null) {
                            events = Arrays.asList(stringArray);
                        } else {
                            events = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        identityConfig.getLogger().error.logWith("Failed to load string array from metadata: resource not found", e);
                        events = null;
                    }
                } else {
                    events = null;
                }
                // An empty list or one with an invalid name leaves the safelist unset.
                checkEvents: {
                    if (events != null) {
                        if (events.isEmpty()) {
                            currentIdentity.getLogger().warning.log("Safelisted event list is empty. Ignoring");
                            break checkEvents;
                        }
                        // The first name that isValidName rejects leaves the safelist null. For
                        // example, three names where the second is invalid produce no safelist at
                        // all.
                        Iterator iterator = events.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            if (!currentIdentity.getUtils().isValidName("safelisted event", eventName)) {
                                break checkEvents;
                            }
                        }
                    }
                    // Reached when the list is null or every name in it is valid, so a null list
                    // is stored as null.
                    currentIdentity.safelistedEvents = events;
                }
                // checkResult becomes 1 or 0 from PackageChecks.check, and 0 when there is no
                // package manager.
                if (packageManager != null) {
                    currentIdentity.checkResult = PackageChecks.check(context) ? 1 : 0;
                } else {
                    currentIdentity.checkResult = 0;
                }
                ((MeasurementHost) currentIdentity.value).initializedCount.incrementAndGet();
                currentIdentity.initialized = true;
                // The job component is attached to the host first and then initialized by hand.
                // Its JobScheduler comes from the context's system service.
                JobComponent jobComponent = new JobComponent(host);
                Object jobHost = jobComponent.value;
                jobComponent.initializeComponent();
                host.jobComponent = jobComponent;
                if (jobComponent.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                jobComponent.jobScheduler = (JobScheduler) ((MeasurementHost) jobHost).context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ((MeasurementHost) jobHost).initializedCount.incrementAndGet();
                jobComponent.initialized = true;
                EventLogger logger = host.logger;
                MeasurementHost.ensureInitialized(logger);
                // The logged version is a fixed constant. Both messages go to the same info
                // channel.
                Long version = 114010L;
                LogChannel info = logger.info;
                info.logWith("App measurement initialized, version", version);
                MeasurementHost.ensureInitialized(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                // Debug-mode hints are logged only when the host has no custom app id. Which hint
                // is logged depends on whether the debug package matches the configured debug app
                // setting.
                String debugPackage = identity.getDebugPackage();
                boolean noCustomAppId = TextUtils.isEmpty(host.customAppId);
                AppConfig config = host.config;
                if (noCustomAppId) {
                    if (utils.matchesDebugApp(debugPackage, config.debugAppSetting)) {
                        MeasurementHost.ensureInitialized(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementHost.ensureInitialized(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + debugPackage);
                    }
                }
                MeasurementHost.ensureInitialized(logger);
                logger.debug.log("Debug-level message logging enabled");
                // A mismatch between componentCount and initializedCount is only logged with both
                // numbers. For example, expected 12 against actual 11 still lets host.initialized
                // become true.
                int componentCount = host.componentCount;
                AtomicInteger initializedCount = host.initializedCount;
                if (componentCount != initializedCount.get()) {
                    MeasurementHost.ensureInitialized(logger);
                    Integer expected = host.componentCount;
                    Integer actual = initializedCount.get();
                    logger.error.logPair(expected, "Not all components initialized", actual);
                }
                host.initialized = true;
                zzdz initData = initParams.initData;
                ServiceScheduler hostScheduler = host.scheduler;
                MeasurementHost.ensureInitialized(hostScheduler);
                hostScheduler.checkOnWorkerThread();
                // Client upload requires both the upload flag and an upload eligibility equal to
                // CLIENT_UPLOAD_ELIGIBLE.
                ConfigFlag<Boolean> uploadFlag = ConfigFlags.clientUpload;
                boolean clientUploadEligible = config.isFlagEnabled(null, uploadFlag)
                        && host.getUploadController().getUploadEligibility() == zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE;
                // Trigger support needs zzoy.zza(), the trigger URI flag and a trigger support
                // level of exactly 1.
                boolean triggersSupported = false;
                if (zzoy.zza() && config.isFlagEnabled(null, ConfigFlags.triggerUris)) {
                    MeasurementHost.ensureHelperInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerSupportLevel() == 1L) {
                        triggersSupported = true;
                    }
                }
                // One receiver covers both features. BATCHES_AVAILABLE is added only when the
                // upload flag is on. The receiver is registered as exported so broadcasts from
                // other apps can reach it.
                if (triggersSupported || clientUploadEligible) {
                    MeasurementHost.ensureHelperInitialized(utils);
                    utils.checkOnWorkerThread();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    MeasurementHost utilsHost = (MeasurementHost) utils.value;
                    if (utilsHost.config.isFlagEnabled(null, uploadFlag)) {
                        filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    AppReceiver receiver = new AppReceiver(utilsHost);
                    ContextCompat.registerReceiver(utilsHost.context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
                    utils.getLogger().debug.log("Registered app receiver");
                }
                // The upload is scheduled using the uploadInterval flag value.
                if (clientUploadEligible) {
                    host.getUploadController().scheduleUpload(ConfigFlags.uploadInterval.get(null).longValue());
                }
                MeasurementHost.ensureHelperInitialized(preferences);
                // Starts from the stored consent. A default built below replaces it only when it
                // is chosen and applied.
                ConsentSettings consent = preferences.getConsent();
                ConsentValue adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentValue analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                ConsentSettings.ConsentType analyticsStorage = ConsentSettings.ConsentType.ANALYTICS_STORAGE;
                MeasurementController controller = host.controller;
                ConsentSettings defaultConsent;
                // Manifest defaults win; otherwise fall back to the init parameters' consent.
                chooseConsent: {
                    // Manifest defaults apply when at least one storage default is set and
                    // canOverride allows source -10 over the stored consent_source, which is 100
                    // when absent. Otherwise, if the app has a GMP id and the stored source is 0,
                    // 10, 30 or 40, a new ConsentSettings(-10) is applied at once with false, and
                    // defaultConsent ends up null.
                    if (adStorageDefault == uninitialized && analyticsStorageDefault == uninitialized
                            || !ConsentSettings.canOverride(-10, preferences.getPrefs().getInt("consent_source", 100))) {
                        noDefault: {
                            if (!TextUtils.isEmpty(host.getIdentity().getGmpAppId())) {
                                int source = consent.source;
                                if (source == 0 || source == 30 || source == 10 || source == 40) {
                                    MeasurementHost.ensureServiceInitialized(controller);
                                    controller.applyConsent(new ConsentSettings(-10), false);
                                    break noDefault;
                                }
                            }
                            // Consent from the init parameters is considered only when the GMP app
                            // id is empty, init data carries zzg and canOverride allows source 30.
                            // It is kept only if at least one of its values is not UNINITIALIZED.
                            if (TextUtils.isEmpty(host.getIdentity().getGmpAppId()) && initData != null && initData.zzg != null
                                    && ConsentSettings.canOverride(30, preferences.getPrefs().getInt("consent_source", 100))) {
                                defaultConsent = ConsentSettings.fromString(30, initData.zzg);
                                Iterator<ConsentValue> iterator = defaultConsent.settings.values().iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next() != uninitialized) {
                                        break chooseConsent;
                                    }
                                }
                            }
                        }
                        defaultConsent = null;
                    } else {
                        // Builds source -10 settings from the two manifest values. For example, ad
                        // storage granted with analytics storage UNINITIALIZED still yields a map
                        // holding both values.
                        EnumMap map = new EnumMap<>(ConsentSettings.ConsentType.class);
                        map.put(ConsentSettings.ConsentType.AD_STORAGE, adStorageDefault);
                        map.put(analyticsStorage, analyticsStorageDefault);
                        defaultConsent = new ConsentSettings(map, -10);
                    }
                }
                // A chosen default is applied with true and becomes the consent passed to
                // setInitialConsent. Otherwise the stored consent is passed.
                if (defaultConsent != null) {
                    MeasurementHost.ensureServiceInitialized(controller);
                    controller.applyConsent(defaultConsent, true);
                    consent = defaultConsent;
                }
                MeasurementHost.ensureServiceInitialized(controller);
                controller.setInitialConsent(consent);
                preferences.checkOnWorkerThread();
                // The DMA source comes from the stored dma_consent_settings string, which is null
                // when absent. It decides whether the manifest's ad user data default may replace
                // it.
                int dmaSource = DmaConsent.parse(preferences.getPrefs().getString("dma_consent_settings", null)).source;
                ConsentValue adPersonalizationDefault = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                if (adPersonalizationDefault != uninitialized) {
                    MeasurementHost.ensureInitialized(logger);
                    logger.verbose.logWith("Default ad personalization consent from Manifest", adPersonalizationDefault);
                }
                ConsentValue adUserDataDefault = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                MeasurementHost controllerHost = (MeasurementHost) controller.value;
                // There are three paths. The manifest default applies if canOverride allows source
                // -10. Otherwise, an app with a GMP id and DMA source 0 or 30 gets an empty source
                // -10 DMA consent. Otherwise, init data may supply consent and the personalization
                // property.
                if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaSource)) {
                    MeasurementHost.ensureServiceInitialized(controller);
                    EnumMap map = new EnumMap<>(ConsentSettings.ConsentType.class);
                    map.put(ConsentSettings.ConsentType.AD_USER_DATA, adUserDataDefault);
                    controller.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(host.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementHost.ensureServiceInitialized(controller);
                    controller.applyDmaConsent(new DmaConsent(-10, null, null, null), true);
                } else {
                    // Init-data DMA consent is applied only when the GMP app id is empty,
                    // canOverride allows source 30 and at least one of its values is not
                    // UNINITIALIZED. The loop stops after one apply.
                    if (TextUtils.isEmpty(host.getIdentity().getGmpAppId()) && initData != null && initData.zzg != null
                            && ConsentSettings.canOverride(30, dmaSource)) {
                        DmaConsent initConsent = DmaConsent.fromString(30, initData.zzg);
                        Iterator<ConsentValue> iterator = initConsent.settings.values().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next() != uninitialized) {
                                MeasurementHost.ensureServiceInitialized(controller);
                                controller.applyDmaConsent(initConsent, true);
                                break;
                            }
                        }
                    }
                    // The allow_personalized_ads user property is set from init data only when
                    // personalizationFlag holds nothing yet. Its value is the Boolean's text, true
                    // or false, stamped with the current wall-clock time.
                    if (TextUtils.isEmpty(host.getIdentity().getGmpAppId()) && initData != null && initData.zzg != null
                            && preferences.personalizationFlag.get() == null) {
                        Boolean allowPersonalizedAds = DmaConsent.adPersonalization(initData.zzg);
                        if (allowPersonalizedAds != null) {
                            MeasurementHost.ensureServiceInitialized(controller);
                            String origin = initData.zze;
                            String propertyValue = allowPersonalizedAds.toString();
                            controllerHost.clock.getClass();
                            controller.setUserProperty(origin, "allow_personalized_ads", propertyValue, false, System.currentTimeMillis());
                        }
                    }
                }
                // A missing google_analytics_tcf_data_enabled entry counts as enabled. Only an
                // explicit false skips TCF setup.
                Boolean tcfEnabled = config.getBooleanMeta("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    MeasurementHost.ensureInitialized(logger);
                    logger.debug.log("TCF client enabled.");
                    MeasurementHost.ensureServiceInitialized(controller);
                    controller.checkOnWorkerThread();
                    controller.getLogger().debug.log("Register tcfPrefChangeListener.");
                    // The listener and tcfTask are created only once per controller. Registering
                    // the same listener again relies on SharedPreferences ignoring a listener that
                    // is already registered.
                    if (controller.tcfListener == null) {
                        controller.tcfTask = new ControllerTask(controller, controllerHost, 0);
                        TcfPreferenceListener listener = new TcfPreferenceListener();
                        listener.controller = controller;
                        controller.tcfListener = listener;
                    }
                    controller.getPreferencesComponent().getTcfPreferences().registerOnSharedPreferenceChangeListener(controller.tcfListener);
                    MeasurementHost.ensureServiceInitialized(controller);
                    controller.checkTcfData();
                }
                // First open time is written only when the stored value is 0, so later starts keep
                // the original time. For example, a stored 0 with startTime 5000 stores 5000.
                LongPreference firstOpenTime = preferences.firstOpenTime;
                long firstOpen = firstOpenTime.get();
                long startTime = host.startTime;
                if (firstOpen == 0L) {
                    MeasurementHost.ensureInitialized(logger);
                    Long startValue = startTime;
                    logger.verbose.logWith("Persisting first open", startValue);
                    firstOpenTime.set(startTime);
                }
                MeasurementHost.ensureServiceInitialized(controller);
                // A stored consent snapshot is cleared only when consent sync is both active and
                // expired.
                ConsentSync consentSync = controller.consentSync;
                if (consentSync.isActive() && consentSync.isExpired()) {
                    PreferencesComponent syncPreferences = consentSync.host.preferences;
                    MeasurementHost.ensureHelperInitialized(syncPreferences);
                    syncPreferences.consentSnapshot.set(null);
                }
                // Upload setup is split by canUpload. When it is false and collection is enabled,
                // each missing permission or component is logged and then uploading is reported as
                // impossible. When it is true, app-id change handling, instance id and collection
                // startup run.
                uploadSetup: {
                    if (!host.canUpload()) {
                        if (host.isEnabled()) {
                            MeasurementHost.ensureHelperInitialized(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                MeasurementHost.ensureInitialized(logger);
                                logger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                MeasurementHost.ensureInitialized(logger);
                                logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context hostContext = host.context;
                            // Receiver and service checks are skipped when the package is
                            // restricted or the config is service-side.
                            if (!PackageWrapper.wrap(hostContext).isRestricted() && !config.isServiceSide()) {
                                if (!MeasurementUtils.isReceiverEnabled(hostContext)) {
                                    MeasurementHost.ensureInitialized(logger);
                                    logger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(hostContext)) {
                                    MeasurementHost.ensureInitialized(logger);
                                    logger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            MeasurementHost.ensureInitialized(logger);
                            logger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // Change handling runs when the app has either a GMP id or an admob id.
                        // After the comparison below, both current ids are always written back as
                        // the new stored ids.
                        boolean noGmpAppId = TextUtils.isEmpty(host.getIdentity().getGmpAppId());
                        StringPreference instanceIdPref = preferences.instanceIdPref;
                        checkAppIds: {
                            if (noGmpAppId) {
                                AppIdentity checkedIdentity = host.getIdentity();
                                checkedIdentity.checkInitialized();
                                if (TextUtils.isEmpty(checkedIdentity.admobAppId)) {
                                    break checkAppIds;
                                }
                            }
                            host.ensureIdentityReady();
                            String gmpAppId = host.getIdentity().getGmpAppId();
                            preferences.checkOnWorkerThread();
                            String storedGmpAppId = preferences.getPrefs().getString("gmp_app_id", null);
                            AppIdentity checkedIdentity = host.getIdentity();
                            checkedIdentity.checkInitialized();
                            String admobAppId = checkedIdentity.admobAppId;
                            preferences.checkOnWorkerThread();
                            // On an id change, preferences are wiped, the local store is reset,
                            // the service connection is rebuilt, first open is reset to startTime
                            // and the instance id is dropped.
                            if (MeasurementUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId,
                                    preferences.getPrefs().getString("admob_app_id", null))) {
                                MeasurementHost.ensureInitialized(logger);
                                logger.info.log("Rechecking which service to use due to a GMP App Id change");
                                preferences.checkOnWorkerThread();
                                preferences.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before the clear and written back
                                // after it. For example, a stored false survives as false, and a
                                // missing key stays missing.
                                if (preferences.getPrefs().contains("measurement_enabled")) {
                                    measurementEnabled = preferences.getPrefs().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = preferences.getPrefs().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    preferences.checkOnWorkerThread();
                                    SharedPreferences.Editor restoreEditor = preferences.getPrefs().edit();
                                    restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    restoreEditor.apply();
                                }
                                host.getLocalStore().reset();
                                host.serviceClient.resetConnection();
                                host.serviceClient.ensureConnected();
                                firstOpenTime.set(startTime);
                                instanceIdPref.set(null);
                            }
                            // The current ids are stored even when they did not change, so the
                            // next start compares against them.
                            String newGmpAppId = host.getIdentity().getGmpAppId();
                            preferences.checkOnWorkerThread();
                            SharedPreferences.Editor gmpEditor = preferences.getPrefs().edit();
                            gmpEditor.putString("gmp_app_id", newGmpAppId);
                            gmpEditor.apply();
                            AppIdentity latestIdentity = host.getIdentity();
                            latestIdentity.checkInitialized();
                            String newAdmobAppId = latestIdentity.admobAppId;
                            preferences.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = preferences.getPrefs().edit();
                            admobEditor.putString("admob_app_id", newAdmobAppId);
                            admobEditor.apply();
                        }
                        // Without analytics storage consent, the stored instance id is erased
                        // before the controller restores it, so null is restored.
                        if (!preferences.getConsent().isGranted(analyticsStorage)) {
                            instanceIdPref.set(null);
                        }
                        MeasurementHost.ensureServiceInitialized(controller);
                        controller.restoreInstanceId(instanceIdPref.get());
                        MeasurementHost.ensureHelperInitialized(utils);
                        // Probes the class loader for the remote config class. If it is missing
                        // and rollouts are stored, an alert is logged and the rollouts preference
                        // is cleared.
                        try {
                            ((MeasurementHost) utils.value).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            StringPreference rolloutsPref = preferences.rolloutsPref;
                            if (!TextUtils.isEmpty(rolloutsPref.get())) {
                                MeasurementHost.ensureInitialized(logger);
                                logger.alert.log("Remote config removed with active feature rollouts");
                                rolloutsPref.set(null);
                            }
                        }
                        // When both ids are empty, the rest of upload setup is skipped, including
                        // the collection start, session trigger and the service calls below.
                        if (TextUtils.isEmpty(host.getIdentity().getGmpAppId())) {
                            AppIdentity checkedIdentity = host.getIdentity();
                            checkedIdentity.checkInitialized();
                            if (TextUtils.isEmpty(checkedIdentity.admobAppId)) {
                                break uploadSetup;
                            }
                        }
                        // Deferred collection is written only when the key does not exist yet (or
                        // prefs is null) and the firebase_analytics_collection_deactivated
                        // metadata is not true. The value written is the opposite of enabled.
                        boolean enabled = host.isEnabled();
                        SharedPreferences rawPrefs = preferences.prefs;
                        if (rawPrefs == null ? true : !rawPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBooleanMeta("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                preferences.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            MeasurementHost.ensureServiceInitialized(controller);
                            controller.onCollectionEnabled();
                        }
                        // Triggers the session task, requests a value from the service into a
                        // fresh reference, then sends the pending params with a snapshot built
                        // with false.
                        SessionTracker sessionTracker = host.sessionTracker;
                        MeasurementHost.ensureServiceInitialized(sessionTracker);
                        sessionTracker.task.trigger();
                        host.getServiceClient().requestValue(new AtomicReference<>());
                        ServiceClient client = host.getServiceClient();
                        Bundle pendingParams = preferences.pendingParams.get();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        AppSnapshot snapshot = client.buildSnapshot(false);
                        client.runOnService(new ServiceParamsTask(client, snapshot, pendingParams, 0));
                    }
                }
                // Runs the same trigger support test as above again. A positive delay flag
                // schedules a fetch and any other value starts it on a new thread at once.
                if (zzoy.zza() && config.isFlagEnabled(null, ConfigFlags.triggerUris)) {
                    MeasurementHost.ensureHelperInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.triggerSupportLevel() == 1L) {
                        ConfigFlag<Integer> delayFlag = ConfigFlags.triggerFetchDelaySeconds;
                        if (delayFlag.get(null).intValue() > 0) {
                            // The fetch time is the flag's seconds times 1000 plus up to 4999 ms
                            // of jitter. For example, 10 s with 1200 ms of jitter gives 11200.
                            long fetchTime = delayFlag.get(null).intValue() * 1000L + new Random().nextInt(5000);
                            host.clock.getClass();
                            // The delay is measured from boot and is never below 500 ms. With an
                            // uptime of 4000, 11200 gives 7200 and is logged. With an uptime of
                            // 60000 it becomes 500 and is not logged.
                            long delay = Math.max(500L, fetchTime - SystemClock.elapsedRealtime());
                            if (delay > 500L) {
                                MeasurementHost.ensureInitialized(logger);
                                Long delayValue = delay;
                                logger.verbose.logWith("Waiting to fetch trigger URIs until some time after boot. Delay in millis",
                                        delayValue);
                            }
                            MeasurementHost.ensureServiceInitialized(controller);
                            controller.checkOnWorkerThread();
                            // The timer is created once per controller and rescheduled with the
                            // new delay each time this runs.
                            if (controller.triggerTimer == null) {
                                controller.triggerTimer = new DelayedTask(controller, controllerHost);
                            }
                            controller.triggerTimer.schedule(delay);
                        } else {
                            MeasurementHost.ensureServiceInitialized(controller);
                            ControllerRunnable runnable = new ControllerRunnable(5);
                            runnable.target = controller;
                            new Thread(runnable).start();
                        }
                    }
                }
                // startedFlag is set last, after the upload setup and trigger scheduling have run.
                preferences.startedFlag.set(true);
                return;
            }
            case 6: {
                ValueHolder valueHolder = (MeasurementController) this.first;
                AppIdentity identity = ((MeasurementHost) valueHolder.value).getIdentity();
                String previousId = identity.instanceId;
                String newId = (String) this.second;
                // A change is detected only when an earlier id existed and differs. For example,
                // null to abc stores abc silently, and abc to xyz also calls onInstanceIdChanged.
                boolean changed = previousId != null && !previousId.equals(newId);
                identity.instanceId = newId;
                if (changed) {
                    ((MeasurementHost) valueHolder.value).getIdentity().onInstanceIdChanged();
                }
                return;
            }
            case 7: {
                ServiceClient client = ((MeasurementHost) ((MeasurementController) this.first).value).getServiceClient();
                // Builds a request with options 4 and a snapshot built with false, and hands it to
                // the service. The caller's AtomicReference from second travels with the task.
                RequestOptions options = RequestOptions.of(4);
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppSnapshot snapshot = client.buildSnapshot(false);
                // Task fields are set before runOnService so the task is complete when the client
                // runs it.
                ServiceRequestTask task = new ServiceRequestTask(3);
                task.client = client;
                task.result = (AtomicReference) this.second;
                task.snapshot = snapshot;
                task.options = options;
                client.runOnService(task);
                return;
            }
            case 8: {
                MeasurementController controller = (MeasurementController) this.second;
                controller.checkOnWorkerThread();
                controller.checkInitialized();
                Bundle bundle = (Bundle) this.first;
                String name = bundle.getString("name");
                // Clearing needs a non-empty name. checkNotEmpty throws otherwise, before the
                // enabled check.
                Preconditions.checkNotEmpty(name);
                MeasurementHost host = (MeasurementHost) controller.value;
                // With measurement disabled, nothing is sent. Only a verbose message records it.
                if (!host.isEnabled()) {
                    controller.getLogger().verbose.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    // The property is rebuilt with the bundle's name, an empty string value and
                    // time 0.
                    UserProperty property = new UserProperty(0L, null, name, "");
                    MeasurementEvent expiredEvent;
                    try {
                        MeasurementUtils utils = controller.getUtils();
                        bundle.getString("app_id");
                        // The expired event is built from the bundle's expired_event_name, params
                        // and creation timestamp.
                        expiredEvent = utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "",
                                bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException e) {
                        // If the expired event cannot be built, the branch returns without sending
                        // anything.
                        return;
                    }
                    String appId = bundle.getString("app_id");
                    long creationTimestamp = bundle.getLong("creation_timestamp");
                    boolean active = bundle.getBoolean("active");
                    String triggerEventName = bundle.getString("trigger_event_name");
                    long triggerTimeout = bundle.getLong("trigger_timeout");
                    long timeToLive = bundle.getLong("time_to_live");
                    ConditionalProperty conditionalProperty = new ConditionalProperty(appId, "", property, creationTimestamp, active,
                            triggerEventName, null, triggerTimeout, null, timeToLive, expiredEvent);
                    // The conditional property reuses the bundle's app id, timestamps, trigger
                    // fields and time to live, and goes to the service client.
                    host.getServiceClient().sendConditionalProperty(conditionalProperty);
                }
                return;
            }
            case 9: {
                AppSnapshot snapshot = (AppSnapshot) this.first;
                ServiceClient client = (ServiceClient) this.second;
                MeasurementServiceApi service = client.service;
                // Without a bound service, the measurementEnabled notice is only logged as an
                // error and dropped.
                if (service == null) {
                    client.getLogger().error.log("Failed to send measurementEnabled to service");
                    return;
                }
                // afterServiceCall runs only after a successful call. A RemoteException is logged
                // and skips it.
                try {
                    service.notifyMeasurementEnabled(snapshot);
                    client.afterServiceCall();
                    return;
                } catch (RemoteException e) {
                    client.getLogger().error.logWith("Failed to send measurementEnabled to the service", e);
                    return;
                }
            }
            case 10: {
                ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) this.second;
                ServiceClient client = connectionHandler.client;
                client.checkOnWorkerThread();
                // Acts only when a service is still bound. It clears the service, logs the
                // component name and asks for a new connection, so a repeated disconnect does
                // nothing.
                if (client.service != null) {
                    client.service = null;
                    LogChannel verbose = client.getLogger().verbose;
                    verbose.logWith("Disconnected from device MeasurementService", (ComponentName) this.first);
                    client.checkOnWorkerThread();
                    client.ensureConnected();
                    return;
                }
                return;
            }
            case 11: {
                LinkRequest linkRequest = (LinkRequest) this.first;
                linkRequest.getClass();
                // Uses the shared registry's link handler. When canOpen is true, a LinkTask is run
                // on the executor in second. Otherwise open is called directly on this thread.
                ServiceRegistry registry = ServiceRegistry.instance;
                LinkHandler linkHandler = registry.linkHandler;
                String primary = linkRequest.primary;
                String secondary = linkRequest.secondary;
                Context context = linkRequest.context;
                if (linkHandler.canOpen(context, primary, secondary)) {
                    LinkTask linkTask = new LinkTask(linkRequest, 1);
                    ((zzgcs) this.second).execute(linkTask);
                    return;
                }
                // The primary and secondary values are read from the request again here rather
                // than reusing the ones passed to canOpen.
                String currentPrimary = linkRequest.primary;
                String currentSecondary = linkRequest.secondary;
                registry.linkHandler.open(context, currentPrimary, currentSecondary);
                return;
            }
            case 12: {
                // Both checks on C and the call on D happen inside one lock on B, so they see a
                // consistent C.
                synchronized (((ConstraintTrackingWorker) this.second).B) {
                    // When C is set, D.i receives a new ListenableWorker.a_2.b_2. Otherwise D.k
                    // receives the WorkFuture from first.
                    if (((ConstraintTrackingWorker) this.second).C) {
                        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.second;
                        ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                        constraintTrackingWorker.D.i(result);
                    } else {
                        ((ConstraintTrackingWorker) this.second).D.k((WorkFuture) this.first);
                    }
                }
                return;
            }
            case 13: {
                BillingService billingService = (BillingService) this.first;
                billingService.getClass();
                // Reports the fixed result d_2.l. It is recorded with codes 24 and 9 and then
                // delivered to the purchases callback with an empty zzco list.
                com.android.billingclient.api.a_2 result = com.android.billingclient.api.d_2.l;
                billingService.recordResult(24, 9, result);
                zzco emptyList = zzco.zzl();
                ((PurchasesCallback) this.second).onPurchasesResult(result, emptyList);
                return;
            }
            case 14: {
                BillingService billingService = (BillingService) this.first;
                billingService.getClass();
                com.android.billingclient.api.a_2 result = com.android.billingclient.api.d_2.l;
                // Same fixed result as kind 13, recorded with codes 24 and 4. It is converted to a
                // bridge message for the callback held in the handler's payload.
                billingService.recordResult(24, 4, result);
                PigeonCallbackHandler pigeonCallbackHandler = (PigeonCallbackHandler) this.second;
                BridgeMessages.BillingResultMessage message = ResultConverter.toMessage(result);
                ((ResultCallback) pigeonCallbackHandler.payload).onResult(message);
                return;
            }
            default: {
                BillingService billingService = (BillingService) this.first;
                billingService.getClass();
                com.android.billingclient.api.a_2 result = com.android.billingclient.api.d_2.l;
                // Any kind without its own case ends here. It delivers d_2.l to the listener with
                // code 24 and a null final argument.
                billingService.deliverResult((ResultListener) this.second, result, 24, null);
                return;
            }
        }
    }
}
