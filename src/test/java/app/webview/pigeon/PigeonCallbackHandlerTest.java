/*
 * Tests PigeonCallbackHandler, which pairs a payload object with a type code (or another second
 * argument) and chooses its behaviour from that pair. Channel messages go through send: it builds
 * a fresh handler, passes the arguments and the reply sink, drains the main looper and collects
 * the replies. Other tests call onComplete, onJsPrompt, awaitFuture, clampPosition, then,
 * onAvailable, dispatch or onFailure directly. The got and w fields are shared across calls in a
 * test and cleared before each one. Static AuthPluginState maps are shared across tests, so
 * entries added in a test are removed in a finally block.
 */
package app.webview.pigeon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static imagepicker.ImagePickerApi.SourceType.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.*;
import authapi.*;
import authplugin.*;
import analytics.PlaybackAnalyticsListener;
import androidx.credentials.playservices.HiddenActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import deferred.ProviderHandler;
import hostactivity.HostActivity;
import imagepicker.ImagePickerApi;
import imagepicker.ImagePickerPlugin;
import player.PlaybackUpdate;
import providers.DeferredProviderHolder;
import com.google.android.gms.tasks.Tasks;
import futuresupport.ResultCallback;
import futuresupport.Results;
import java.util.*;
import java.util.concurrent.*;
import messagechannel.ChannelReply;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import web.host.*;

@RunWith(RobolectricTestRunner.class)
public class PigeonCallbackHandlerTest {
    /**
     * Every value the handler hands to reply lands here, in order; send clears it first so each
     * assertion sees only the replies of one call.
     */
    final List<Object> got = new ArrayList<>();
    final ChannelReply reply = got::add;
    /**
     * Passed with reply to every reply wrapper built in these tests; cleared before each loop pass
     * so no state carries over.
     */
    final ArrayList<Object> w = new ArrayList<>();

    /**
     * Wires a JsPromptCallback to a fresh host chain so onJsPrompt can answer or cancel r; each
     * call builds a new handler around the same r.
     */
    static PigeonCallbackHandler prompt(JsPromptResult r) {
        ChromeClientProxy.ClientHolder h = new ChromeClientProxy.ClientHolder(new ChromeClientProxy(new WebHost()));
        return new PigeonCallbackHandler(new JsPromptCallback(new web.host.ResultCallback(0, h, r)), 0);
    }

    /**
     * Arguments are copied into a resizable list. The main looper is idled so replies posted to
     * the main thread arrive before got is read. A single reply is returned as itself; no reply or
     * several come back as the whole list.
     */
    Object send(Object payload, int type, Object... args) {
        got.clear();
        new PigeonCallbackHandler(payload, type).onMessage(new ArrayList<>(Arrays.asList(args)), reply);
        shadowOf(Looper.getMainLooper()).idle();
        return got.size() == 1 ? got.get(0) : got;
    }

    @Test
    public void jsPromptReplyAnswersPrompt() {
        // A one-element list answers the prompt with its string, and a list holding only null
        // cancels it. A three-element list is an error triple, thrown as ChannelError with the
        // first element as code. A non-list payload is rejected with a message naming the
        // WebChromeClient method.
        JsPromptResult r = new JsPromptResult(x -> {});
        prompt(r).onJsPrompt(List.of("hi"));
        assertEquals("hi", r.getStringResult());
        prompt(r).onJsPrompt(Collections.singletonList(null));
        assertTrue(shadowOf(r).wasCancelled());
        ChannelError e = assertThrows(ChannelError.class, () -> prompt(r).onJsPrompt(Arrays.asList("c", "m", null)));
        assertEquals("c", e.code);
        e = assertThrows(ChannelError.class, () -> prompt(r).onJsPrompt("x"));
        assertTrue(e.getMessage().endsWith("WebChromeClient.onJsPrompt'."));
    }

    @Test
    public void awaitFutureReportsOnce() {
        List<String> log = new ArrayList<>();
        PigeonCallbackHandler h = new PigeonCallbackHandler(new ResultCallback() {
            public void success() { log.add("ok"); }
            public void error(Results.Error e) { log.add(e.code + ":" + e.message); }
        }, 0);
        h.awaitFuture(() -> 1);
        h.awaitFuture(() -> { throw new ExecutionException(new Exception("boom")); });
        h.awaitFuture(() -> { throw new InterruptedException("stop"); });
        assertEquals(List.of("ok", "exception:boom", "exception:stop"), log);
        // Thread.interrupted both checks and clears the flag that the interrupted path set again,
        // so later tests on this thread do not start interrupted.
        assertTrue(Thread.interrupted());
    }

    @Test
    public void multiFactorSignIn() {
        try {
            AuthPluginState.resolvers.put("r", new SignInResolver(new AuthOutcome("u", "i")));
            AuthMessages.PhoneCredential c = new AuthMessages.PhoneCredential();
            // A successful resolve replies with one result, with the AuthOutcome flattened to its
            // two fields, here ["u", "i"].
            assertEquals(List.of(List.of("u", "i")), send(null, 9, "r", c, null));
            // With no credential and assertion "a" not yet registered, the reply is the error
            // triple unknown / "No second factor" / null.
            assertEquals(Arrays.asList("unknown", "No second factor", null), send(null, 9, "r", null, "a"));
            AuthPluginState.assertions.put("a", new FactorAssertion());
            assertEquals(List.of(List.of("u", "i")), send(null, 9, "r", null, "a"));
            // An unknown resolver id fails even when a credential is given.
            assertEquals(Arrays.asList("unknown", "Resolver not found", null), send(null, 9, "x", c, null));
            AuthMessages.AppHandle app = new AuthMessages.AppHandle();
            app.appName = "app";
            // With no multiFactors entry for "app" the error code is "no-current-user".
            assertEquals("no-current-user", ((List<?>) send(null, 10, app, "a", "phone")).get(0));
            FactorEnrollment f = new FactorEnrollment();
            AuthPluginState.multiFactors.put("app", f);
            // Once registered, enrollment replies with a single null and the FactorEnrollment
            // records the third argument, "phone".
            assertEquals(Collections.singletonList(null), send(null, 10, app, "a", "phone"));
            assertEquals(List.of("phone"), f.enrolled);
        } finally {
            AuthPluginState.resolvers.remove("r");
            AuthPluginState.assertions.remove("a");
            AuthPluginState.multiFactors.remove("app");
        }
    }

    @Test
    public void stringQuery() {
        // Type 19 passes its single argument to the StringQueryApi and wraps the returned string
        // in a one-element list. A thrown exception replies with its simple class name, then its
        // toString; only those first two elements are checked.
        assertEquals(List.of("Q:a"), send((queryapi.StringQueryApi) v -> "Q:" + v, 19, "a"));
        List<?> e = (List<?>) send((queryapi.StringQueryApi) v -> { throw new IllegalStateException("no"); }, 19, "a");
        assertEquals(List.of("IllegalStateException", "java.lang.IllegalStateException: no"), e.subList(0, 2));
    }

    @Test
    public void webViewCalls() {
        // A list holding one null is the success reply for calls that return nothing.
        List<Object> none = Collections.singletonList(null);
        assertEquals(none, send(null, 20, CookieManager.getInstance(), new WebView(RuntimeEnvironment.getApplication()), true));
        WebHost host = new WebHost();
        // Type 21 registers a callback implementation in the host's instance manager under the id
        // given, here 5.
        assertEquals(none, send(new CallbackProxyApi(host), 21, 5L));
        assertTrue(host.instanceManager.get(5L) instanceof CallbackProxyApi.CallbackImpl);
        // When the proxy's host is not a WebHost, the call fails and the reply's first element is
        // "ClassCastException".
        assertEquals("ClassCastException", ((List<?>) send(new CallbackProxyApi(new Host() {}), 21, 5L)).get(0));
        AssetLoader loader = new AssetLoader(null) { public String load(String n) { return "assets/" + n; } };
        // Type 22 returns whatever the AssetLoader gives for the name, here "assets/a.html".
        assertEquals(List.of("assets/a.html"), send(null, 22, new FlutterAssetManager(loader), "a.html"));
        List<String> done = new ArrayList<>();
        // Type 23 cancels the auth handler and type 24 grants the listed resources; both land in
        // done, checked in call order below.
        assertEquals(none, send(null, 23, new HttpAuthHandler() { public void cancel() { done.add("cancel"); } }));
        assertEquals(none, send(null, 24, new PermissionRequest() {
            public android.net.Uri getOrigin() { return null; }
            public String[] getResources() { return null; }
            public void grant(String[] r) { done.addAll(List.of(r)); }
            public void deny() {}
        }, List.of("cam")));
        assertEquals(List.of("cancel", "cam"), done);
        View v = new View(RuntimeEnvironment.getApplication());
        v.scrollTo(3, 4);
        // Type 25 replies with the view's scroll offsets as a ScrollPosition, here 3 and 4.
        ScrollPosition p = (ScrollPosition) ((List<?>) send(null, 25, v)).get(0);
        assertEquals(List.of(3, 4), List.of(p.x, p.y));
        WebChromeClientProxyApi.WebChromeClientImpl client = new WebChromeClientProxyApi.WebChromeClientImpl(new ChromeClientProxy(host));
        // Type 27 sets overrideEnabled on the client from the boolean argument.
        assertEquals(none, send(null, 27, client, true));
        assertTrue(client.overrideEnabled);
        // Type 26 registers a ModernClient under id 6 that keeps the same host.
        assertEquals(none, send(new ClientProxyApi(host), 26, 6L));
        assertSame(host, ((ClientProxyApi.ModernClient) host.instanceManager.get(6L)).host);
    }

    @Test
    public void taskCompletionsReplyValueOrError() {
        Object[] replies = {new EmptyResultReply(w, reply), new CompletionReply(w, reply), new SignInResultReply(w, reply),
                new SuccessReply(w, reply), new CredentialResultReply(w, reply), new VoidResultReply(w, reply)};
        int[] types = {2, 4, 5, 6, 7, 8};
        for (int i = 0; i < types.length; i++) {
            got.clear();
            w.clear();
            PigeonCallbackHandler h = new PigeonCallbackHandler(replies[i], types[i]);
            h.onComplete(Tasks.forResult(new AuthOutcome("u", null)));
            h.onComplete(Tasks.forException(new Exception("bad")));
            Object value = types[i] == 5 || types[i] == 7 ? Arrays.asList("u", null) : null;
            assertEquals(Arrays.asList(Collections.singletonList(value), Arrays.asList("unknown", "bad", null)), got);
        }
    }

    @Test
    public void actionCodeResult() {
        // Type 3 turns an ActionCodeOutcome into an ActionCodeResultMessage. Operation code 2
        // comes back as operation 4, and the email fields are copied from the details.
        PigeonCallbackHandler h = new PigeonCallbackHandler(new ActionCodeReply(w, reply), 3);
        h.onComplete(Tasks.forResult(outcome(2, new EmailActionCodeDetails("new@x", "old@x"))));
        AuthMessages.ActionCodeResultMessage m = (AuthMessages.ActionCodeResultMessage) ((List<?>) got.get(0)).get(0);
        assertEquals(List.of(4, "new@x", "old@x"), List.of(m.operation, m.data.email, m.data.previousEmail));
        // Operation code 3 with null details throws IllegalStateException and sends no reply, so
        // got still holds one entry.
        assertThrows(IllegalStateException.class, () -> h.onComplete(Tasks.forResult(outcome(3, null))));
        assertEquals(1, got.size());
    }

    /**
     * Builds a minimal ActionCodeOutcome that returns the fixed code and details.
     */
    static ActionCodeOutcome outcome(int code, ActionCodeDetails d) {
        return new ActionCodeOutcome() {
            public int operationCode() { return code; }
            public ActionCodeDetails details() { return d; }
        };
    }

    @Test
    public void scheduledFutureCancelledOnCompletion() {
        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> f = ex.schedule(() -> {}, 1, TimeUnit.HOURS);
        new PigeonCallbackHandler(f, 1).onComplete(Tasks.forResult(null));
        assertTrue(f.isCancelled());
        ex.shutdownNow();
    }

    @Test
    public void topicUnsubscribeQueuedThenSynced() {
        // then removes the handler's topic from the subscriber and returns an already successful
        // task.
        TopicSubscriber s = new TopicSubscriber();
        s.topics.add("news");
        assertTrue(new PigeonCallbackHandler("news", 0).then(s).isSuccessful());
        assertTrue(s.topics.isEmpty());
    }

    @Test
    public void clampPositionToSampleIndex() {
        PigeonCallbackHandler h = new PigeonCallbackHandler(new androidx.media3.extractor.FlacStreamMetadata(0, 0, 0, 0, 44100, 1, 16, 30000, new ArrayList<>(), new ArrayList<>()), 17);
        assertEquals(List.of(22050L, 0L, 29999L), List.of(h.clampPosition(500000), h.clampPosition(-1), h.clampPosition(900000)));
        h = new PigeonCallbackHandler(new com.google.android.exoplayer2.extractor.FlacStreamMetadata(0, 0, 0, 0, 8000, 1, 16, 10, new ArrayList<>(), new ArrayList<>()), 0);
        assertEquals(List.of(4L, 0L, 9L), List.of(h.clampPosition(500), h.clampPosition(-1), h.clampPosition(5000)));
    }

    /**
     * Attaches an activity state built on a created HostActivity, which the picker needs to launch
     * intents.
     */
    static ImagePickerPlugin picker() {
        ImagePickerPlugin p = new ImagePickerPlugin();
        p.activityState = new ImagePickerPlugin.ActivityState(Robolectric.buildActivity(HostActivity.class).create().get());
        return p;
    }

    /**
     * Sends type 14 with a front-camera source spec, a null second argument and the media
     * selection flags.
     */
    Object pick(ImagePickerPlugin p, ImagePickerApi.SourceType source, boolean multiple, boolean photoPicker) {
        ImagePickerApi.SourceSpec s = new ImagePickerApi.SourceSpec();
        s.source = source;
        s.camera = ImagePickerApi.SourceCamera.FRONT;
        ImagePickerApi.MediaSelection m = new ImagePickerApi.MediaSelection();
        m.allowMultiple = multiple;
        m.usePhotoPicker = photoPicker;
        return send(p, 14, s, null, m);
    }

    /**
     * Makes the package declare CAMERA as a requested permission, so the camera path has a
     * declared permission to check or request.
     */
    static Activity declareCamera(ImagePickerPlugin p) {
        Activity a = p.activityState.delegate.activity;
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).requestedPermissions = new String[] {Manifest.permission.CAMERA};
        return a;
    }

    @Test
    public void imagePickWithoutActivityReplied() {
        assertEquals("no_activity", ((List<?>) pick(new ImagePickerPlugin(), GALLERY, false, false)).get(0));
    }

    @Test
    public void imagePickCameraWithPermissionThenPendingRejected() {
        ImagePickerPlugin p = picker();
        shadowOf(declareCamera(p).getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pick(p, CAMERA, false, false);
        ShadowActivity.IntentForResult r = shadowOf(p.activityState.delegate.activity).getNextStartedActivityForResult();
        assertEquals(List.of(MediaStore.ACTION_IMAGE_CAPTURE, 2343, 1), List.of(r.intent.getAction(), r.requestCode, r.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0)));
        assertEquals("already_active", ((List<?>) pick(p, GALLERY, true, true)).get(0));
    }

    @Test
    public void imagePickCameraWithoutPermissionAsksForIt() {
        ImagePickerPlugin p = picker();
        Activity a = declareCamera(p);
        pick(p, CAMERA, false, false);
        assertEquals(2345, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).getNextStartedActivityForResult();
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void imagePickSingleAndMultiple() {
        String[] actions = {Intent.ACTION_GET_CONTENT, MediaStore.ACTION_PICK_IMAGES};
        for (int i = 0; i < 4; i++) {
            ImagePickerPlugin p = picker();
            pick(p, GALLERY, i > 1, i % 2 == 1);
            ShadowActivity.IntentForResult r = shadowOf(p.activityState.delegate.activity).getNextStartedActivityForResult();
            assertEquals(List.of(actions[i % 2], "image/*", i > 1 ? 2346 : 2342), List.of(r.intent.getAction(), r.intent.getType(), r.requestCode));
            assertEquals(i == 2, r.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            assertEquals(i == 3 ? MediaStore.getPickImagesMaxLimit() : -1, r.intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, -1));
        }
    }

    @Test
    public void onAvailableKeepsHandlerWhilePending() {
        DeferredProviderHolder holder = new DeferredProviderHolder();
        ProviderHandler handler = new ProviderHandler() {};
        new PigeonCallbackHandler(holder, 0).onAvailable(handler);
        List<ProviderHandler> given = new ArrayList<>();
        holder.delegate = given::add;
        new PigeonCallbackHandler(holder, 0).onAvailable(handler);
        assertEquals(List.of(List.of(handler), List.of(handler)), List.of(holder.pendingHandlers, given));
    }

    @Test
    public void dispatchUpdateOrAnalyticsEvent() {
        PlaybackUpdate update = new PlaybackUpdate();
        new PigeonCallbackHandler(update, 13).dispatch(got::add);
        new PigeonCallbackHandler(new PlaybackAnalyticsListener.PlaybackEventTime(), List.of()).dispatch(new PlaybackAnalyticsListener() {
            public void onUpdate(PlaybackUpdate u) { got.add(u); }
            public void onPlayerEvent() { got.add("event"); }
        });
        assertEquals(List.of(update, "event"), got);
    }

    @Test
    public void credentialSaveFailureReported() {
        HiddenActivity a = Robolectric.buildActivity(HiddenActivity.class).create().get();
        a.a = new ResultReceiver(null) {
            protected void onReceiveResult(int code, Bundle data) { got.add(data.getString("errorType")); }
        };
        PigeonCallbackHandler h = new PigeonCallbackHandler(a, 0);
        h.onFailure(new ApiException(new Status(CommonStatusCodes.INTERRUPTED)));
        h.onFailure(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        h.onFailure(new IllegalStateException());
        assertEquals(List.of("CREATE_INTERRUPTED", "CREATE_UNKNOWN", "CREATE_UNKNOWN"), got);
    }
}
