/*
 * Runs DispatchTask with each kind and checks the effect that kind has on its targets; a few
 * overloads take no kind number. Kinds 5 to 10 act on a MeasurementHost and run on its scheduler's
 * worker through onWorker, which waits for the task and wraps anything it throws in
 * ExecutionException. The other tests run the task directly and collect what callbacks receive in
 * got, or inspect shadows for logs, started activities and preferences. Kind 5 starts measurement
 * and must come first in the tests that use measurement.controller.
 */
package app.task;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.*;

import adevents.AdEventBridge;
import adview.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.service.*;
import app.webview.pigeon.*;
import billing.BillingService;
import bridge.ResultCallback;
import com.android.billingclient.api.d_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.a0_2;
import com.google.android.gms.common.internal.K_2;
import com.google.android.gms.internal.ads.zzgcs;
import com.google.android.gms.internal.measurement.zzbz;
import futures.WorkFuture;
import java.util.*;
import links.LinkRequest;
import params.BillingParams;
import purchases.PurchasesCallback;
import resume.ResumeHandle;
import signin.SignInResponse;

import measurementservice.MeasurementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MeasurementHost measurement = new MeasurementHost(context);

    /**
     * A zero-delay post followed by get, so the test blocks until the task ends.
     */
    private void onWorker(Runnable task) throws Exception {
        measurement.scheduler.post(task, 0L).get();
    }

    private void startMeasurement() throws Exception {
        // Kind 5 with InitParams starts measurement; a second start on the same host fails, and
        // each test gets a fresh host because JUnit makes a new instance per test.
        onWorker(new DispatchTask(5, new InitParams(1L, null), measurement));
    }

    private SharedPreferences measurementPrefs() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    private void sendProperty() throws Exception {
        ServiceClient client = measurement.getServiceClient();
        // Stores one conditional property named p through the service client, on the worker.
        onWorker(() -> client.sendConditionalProperty(new ConditionalProperty("app", "", new UserProperty(1L, "v", "p", ""), 1L,
                true, null, null, 0L, null, 0L, null)));
    }

    @Test
    public void measurementStartWritesPreferencesAndStartedFlag() throws Exception {
        startMeasurement();
        SharedPreferences prefs = measurementPrefs();
        // Start marks the app opened, records a first-open time equal to startTime, sets started
        // and initialized, and fills the identity with the package name.
        assertTrue(prefs.getBoolean("has_been_opened", false));
        assertEquals(measurement.startTime, prefs.getLong("first_open_time", 0L));
        assertTrue(prefs.getBoolean("started", false));
        assertTrue(measurement.initialized);
        assertEquals(context.getPackageName(), measurement.getIdentity().packageName);
    }

    @Test
    public void measurementStartWithChangedAppIdClearsPreferencesButMeasurementEnabled() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        shadowOf(context.getPackageManager()).addReceiverIfNotPresent(
                new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"));
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(
                new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
        // The file is seeded as if another app id had run before, with measurement disabled and an
        // old instance id.
        measurementPrefs().edit().putString("admob_app_id", "ca-app-pub-1~1").putBoolean("measurement_enabled", false)
                .putString("app_instance_id", "old").commit();
        // The new app id differs, so start clears the stored data. The instance id and the opened
        // flag go, but the new id, the disabled setting and started remain.
        measurement.customAppId = "ca-app-pub-2~2";
        measurement.appIdOrigin = "am";
        startMeasurement();
        SharedPreferences prefs = measurementPrefs();
        assertEquals("ca-app-pub-2~2", prefs.getString("admob_app_id", null));
        assertFalse(prefs.getBoolean("measurement_enabled", true));
        assertFalse(prefs.contains("app_instance_id"));
        assertFalse(prefs.contains("has_been_opened"));
        assertTrue(prefs.getBoolean("started", false));
    }

    @Test
    public void measurementStartAppliesManifestConsentDefault() throws Exception {
        // Manifest metadata denies ad storage by default; after start, consent_source is -10, ad
        // storage is denied and analytics storage stays granted.
        Bundle metadata = new Bundle();
        metadata.putBoolean("google_analytics_default_allow_ad_storage", false);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metadata;
        startMeasurement();
        assertEquals(-10, measurementPrefs().getInt("consent_source", 100));
        assertFalse(measurement.controller.consent.isGranted(ConsentSettings.ConsentType.AD_STORAGE));
        assertTrue(measurement.controller.consent.isGranted(ConsentSettings.ConsentType.ANALYTICS_STORAGE));
    }

    @Test
    public void measurementStartTwiceFails() throws Exception {
        startMeasurement();
        try {
            startMeasurement();
            fail();
        } catch (ExecutionException e) {
            // The worker's exception arrives as the cause of the ExecutionException.
            assertEquals("Can't initialize twice", e.getCause().getMessage());
        }
    }

    @Test
    public void instanceIdChangeIsStoredOnlyAfterAPreviousId() throws Exception {
        startMeasurement();
        // Kind 6 sets the instance id: a first value is not persisted and only a change from an
        // earlier id is, so b is stored after a.
        onWorker(new DispatchTask(6, measurement.controller, "a"));
        assertNull(measurementPrefs().getString("app_instance_id", null));
        onWorker(new DispatchTask(6, measurement.controller, "b"));
        assertEquals("b", measurementPrefs().getString("app_instance_id", null));
    }

    @Test
    public void serviceAnswerReachesTheReference() throws Exception {
        startMeasurement();
        sendProperty();
        AtomicReference<Object> answer = new AtomicReference<>();
        // Kind 7 fills the reference with the conditional properties held by the service.
        onWorker(new DispatchTask(7, measurement.controller, answer));
        assertEquals("p", ((List<ConditionalProperty>) answer.get()).get(0).property.name);
    }

    @Test
    public void conditionalPropertyIsClearedOnlyWhileEnabled() throws Exception {
        startMeasurement();
        sendProperty();
        Bundle clear = new Bundle();
        clear.putString("name", "p");
        // While measurement is disabled, kind 8 leaves the property alone. Once the flag is
        // removed, the same task clears p.
        measurementPrefs().edit().putBoolean("measurement_enabled", false).commit();
        onWorker(new DispatchTask(8, clear, measurement.controller));
        MeasurementService service = (MeasurementService) measurement.getServiceClient().service;
        assertTrue(service.properties.containsKey("p"));
        measurementPrefs().edit().remove("measurement_enabled").commit();
        onWorker(new DispatchTask(8, clear, measurement.controller));
        assertFalse(service.properties.containsKey("p"));
    }

    @Test
    public void measurementEnabledIsSentToTheBoundServiceOnly() throws Exception {
        // For a client that was never connected, kind 9 only logs a failure under FA; after
        // ensureConnected, the same snapshot reaches the service.
        ServiceClient client = new ServiceClient(measurement);
        AppSnapshot snapshot = new AppSnapshot("1:1:android:1", null, "p", "1", null, true);
        onWorker(new DispatchTask(9, snapshot, client));
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.equals("Failed to send measurementEnabled to service")));
        onWorker(client::ensureConnected);
        onWorker(new DispatchTask(9, snapshot, client));
        assertSame(snapshot, ((MeasurementService) client.service).enabledApp);
    }

    /**
     * Collects callback arguments; every test instance gets a new list.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void kind0ResumesWithUnit() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        // Kind 0 resumes the handle with the dispatcher and Unit.
        new DispatchTask(0, (ResumeHandle) (d, v) -> got.addAll(List.of(d, v)), dispatcher).run();
        assertEquals(List.of(dispatcher, kotlin.Unit.INSTANCE), got);
    }

    @Test
    public void kind1SendsAdEvent() {
        HashMap<String, Object> event = new HashMap<>();
        new DispatchTask(1, event, new AdEventBridge((m, a, r) -> got.addAll(List.of(m, a)))).run();
        assertEquals(List.of("onAdEvent", event), got);
    }

    @Test
    public void kind2LoadsOrReportsError() {
        // Without an ad unit id the load fails and is logged under AdCrashReporter; once one is
        // set, the request's value reaches the view's delegate.
        AdContainerView view = new AdContainerView(context);
        new DispatchTask(2, view, new AdLoadRequest("r")).run();
        assertEquals("BaseAdView.loadAd", ShadowLog.getLogsForTag("AdCrashReporter").get(0).msg);
        view.adUnitId = "u";
        new DispatchTask(2, view, new AdLoadRequest("r")).run();
        assertEquals("r", view.delegate.loaded);
    }

    /**
     * Runs kind 3 with a successful outer result and an inner result of accountCode, and asserts
     * that c.f.connected stays false for every outcome.
     */
    private a0_2 signIn(IBinder binder, int accountCode) {
        a0_2 c = new a0_2();
        c.d = Set.of("s");
        c.B.e = true;
        new DispatchTask(3, new SignInResponse(new ConnectionResult(0), new K_2(binder, new ConnectionResult(accountCode))), c).run();
        assertFalse(c.f.connected);
        return c;
    }

    @Test
    public void kind3StoresAccessorAndScopes() {
        Binder binder = new Binder();
        a0_2 c = signIn(binder, 0);
        // With a binder and success, c.B.c wraps that binder and is also stored in c.B.a.accessor,
        // while c.B.d is the very set put in c.d.
        assertSame(binder, c.B.c.asBinder());
        assertSame(c.d, c.B.d);
        assertSame(c.B.c, c.B.a.accessor);
    }

    @Test
    public void kind3ReportsMissingAccessorAndAccountFailure() {
        // A null binder gives failure code 4, and a non-zero account code, 8, is passed on as the
        // failure code.
        assertEquals(4, signIn(null, 0).B.failure.getErrorCode());
        assertEquals(8, signIn(new Binder(), 8).B.failure.getErrorCode());
    }

    @Test
    public void kind4AsksReferrerThenThrows() {
        ReferrerRequest request = new ReferrerRequest(new ReferrerClient(measurement), "p");
        // Kind 4 asks the referrer client, logs a null response under FA, and then throws;
        // onWorker surfaces that as ExecutionException.
        Exception e = assertThrows(ExecutionException.class, () -> onWorker(new DispatchTask(request, new zzbz(), request)));
        assertEquals("Unexpected call on client side", e.getCause().getMessage());
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("returned a null response")));
    }

    @Test
    public void kind10ReconnectsOnlyWhenBound() throws Exception {
        ServiceClient client = new ServiceClient(measurement);
        MeasurementServiceApi old = client.service = new MeasurementService();
        // Kind 10 replaces a bound service with a new one and leaves an unbound client unbound.
        DispatchTask task = new DispatchTask(10, null, new ServiceConnectionHandler(client));
        onWorker(task);
        assertNotSame(old, client.service);
        assertNotNull(client.service);
        client.service = null;
        onWorker(task);
        assertNull(client.service);
    }

    @Test
    public void kind11OpensDirectlyOrThroughExecutor() {
        DispatchTask task = new DispatchTask(11, new LinkRequest(context, "app://a", "https://b"), (zzgcs) got::add);
        task.run();
        assertEquals("https://b", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "a";
        info.activityInfo.name = "a.A";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("app://a")), info);
        task.run();
        ((Runnable) got.get(0)).run();
        assertEquals("app://a", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void kind12CompletesWorker() throws Exception {
        // Kind 12 links the future to worker.D: a completed future's value passes through, and
        // when worker.C is set, worker.D instead receives a ListenableWorker.a_2.b_2.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        WorkFuture future = new WorkFuture();
        new DispatchTask(12, future, worker).run();
        future.i("done");
        assertEquals("done", worker.D.get());
        worker = new ConstraintTrackingWorker();
        worker.C = true;
        new DispatchTask(12, future, worker).run();
        assertTrue(worker.D.get() instanceof ListenableWorker.a_2.b_2);
    }

    @Test
    public void kind13DeliversUnavailableAndNoPurchases() {
        // With a new BillingService, kind 13 delivers d_2.l and an empty purchase list.
        new DispatchTask(13, new BillingService(), (PurchasesCallback) (r, p) -> got.addAll(List.of(r, p))).run();
        assertEquals(List.of(d_2.l, List.of()), got);
    }

    @Test
    public void kind14DeliversUnavailableMessage() {
        ResultCallback callback = m -> got.addAll(List.of(m.responseCode, m.debugMessage));
        // This overload sends the result as a message carrying response code 3 and d_2.l's debug
        // message.
        new DispatchTask(new BillingService(), new PigeonCallbackHandler(callback, 0), new BillingParams()).run();
        assertEquals(List.of(3L, d_2.l.debugMessage), got);
    }

    @Test
    public void otherKindsDeliverUnavailable() {
        // A kind not listed, such as 99, delivers d_2.l alone.
        new DispatchTask(99, new BillingService(), (ResultListener) got::add).run();
        assertEquals(List.of(d_2.l), got);
    }
}
