/*
 * ValueHolder takes on a different role depending on its constructor argument and the int passed
 * with it, and each test builds it one way and drives that role. The roles are an AFM font-metrics
 * parser, a composite of loaders, a single-event timeline and instantiation without a constructor.
 * Others are a service-hub accessor, an overlay listener, task continuations for sign-in and model
 * loading, a completion listener, a corruption fallback and fixed value sources. The tests share
 * no state except the temporary folder rule and the process-wide flag map, which overlayEvents
 * restores in a finally block.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.auth.AuthAttachment;
import app.auth.AuthFailure;
import app.auth.AuthOutcome;
import app.authflow.AttachedResult;
import app.errors.ModelException;
import app.font.FontMetrics;
import app.overlay.OverlayController;
import app.service.*;
import app.translate.ModelFiles;
import app.translate.ModelLoader;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Wraps the text's bytes in a buffered stream and parses all of them as AFM.
     */
    private static FontMetrics afm(String text) throws IOException {
        return new ValueHolder(new BufferedInputStream(new ByteArrayInputStream(text.getBytes())), 0).parseAfm();
    }

    /**
     * Expects exactly this IOException message; fail() sits inside the try, but its AssertionError
     * is not an IOException, so a parse that succeeds still fails the test.
     */
    private static void afmFails(String text, String message) {
        try {
            afm(text);
            fail();
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void parsesAfm() throws IOException {
        // Comment keeps the text after the key, and FontBBox's fourth number is the upper-right y,
        // 700. C takes a decimal code while CH takes a hex one, so CH 42 gives 0x42, and L B AB
        // adds one ligature to A.
        FontMetrics m = afm("StartFontMetrics 4.1\nComment made by hand\nFontName Test-Bold\nFamilyName Test\n"
                + "FontBBox -10 -20 500 700\nCapHeight 700\nItalicAngle -12.5\nStartCharMetrics 2\n"
                + "C 65 ; WX 600 ; N A ; L B AB ;\nCH 42 ; WX 500 ; N B ;\nEndCharMetrics\nStartKernData\n");
        assertEquals("Test-Bold", m.fontName);
        assertEquals("Test", m.familyName);
        assertEquals(700f, m.fontBBox.upperRightY, 0);
        assertEquals(700f, m.capHeight, 0);
        assertEquals(-12.5f, m.italicAngle, 0);
        assertEquals(List.of("made by hand"), m.comments);
        assertEquals(2, m.charMetrics.size());
        assertEquals(65, m.charMetricsMap.get("A").characterCode);
        assertEquals(600f, m.charMetricsMap.get("A").wx, 0);
        assertEquals(1, m.charMetricsMap.get("A").ligatures.size());
        assertEquals(0x42, m.charMetricsMap.get("B").characterCode);
    }

    @Test
    public void malformedAfmFails() {
        // A key the parser does not know is rejected, not skipped.
        afmFails("StartFontMetrics 2.0\nKernPairs 3\n", "Unknown AFM key 'KernPairs'");
        // Each field of a C line must end in a semicolon; here WX follows 65 directly, so the
        // parser reports the token it found.
        afmFails("StartFontMetrics 2.0\nStartCharMetrics 1\nC 65 WX 600 ;\nEndCharMetrics\n",
                "Error: Expected semicolon in stream actual='WX'");
        // A line with no semicolon at all gets a different message from a misplaced one.
        afmFails("StartFontMetrics 2.0\nStartCharMetrics 1\nC 65\nEndCharMetrics\n",
                "CharMetrics is missing a semicolon after a command");
    }

    /**
     * getPosition reports buffered and getNextPosition reports position, with Long.MIN_VALUE in
     * position meaning finished. advanceAll counts its calls and finishes the loader at once.
     */
    static class FakeLoader implements Loader {
        long position;
        long buffered;
        long advanced = 0;
        long updatedTo = -1;

        FakeLoader(long position) {
            this.position = position;
            this.buffered = position;
        }

        public long getPosition() {
            return buffered;
        }

        public long getNextPosition() {
            return position;
        }

        public boolean isActive() {
            return position != Long.MIN_VALUE;
        }

        public void update(long j) {
            updatedTo = j;
        }

        public boolean advanceAll(long j) {
            advanced++;
            position = buffered = Long.MIN_VALUE;
            return true;
        }
    }

    @Test
    public void compositeLoader() {
        // none has already finished, so it is left out of the minimums below.
        FakeLoader a = new FakeLoader(500), none = new FakeLoader(Long.MIN_VALUE), b = new FakeLoader(200);
        ValueHolder loaders = new ValueHolder(new Loader[] {a, none, b}, 0);
        // The composite reports the smallest position among active loaders, min(500, 200) = 200,
        // and the finished loader's Long.MIN_VALUE is not taken as the minimum.
        assertEquals(200, loaders.getPosition());
        assertEquals(200, loaders.getNextPosition());
        assertTrue(loaders.isActive());
        // update reaches every loader, the finished one included.
        loaders.update(7);
        assertEquals(7, none.updatedTo);
        // b is the minimum; once done, a is the minimum of the next pass.
        assertTrue(loaders.advanceAll(100));
        assertEquals(1, a.advanced);
        assertEquals(1, b.advanced);
        assertEquals(0, none.advanced);
        // Once every loader has finished, the composite reports Long.MIN_VALUE and inactive, and a
        // further advanceAll returns false because nothing moved.
        assertEquals(Long.MIN_VALUE, loaders.getPosition());
        assertFalse(loaders.isActive());
        assertFalse(loaders.advanceAll(100));
        // Loaders are advanced by their next position, not their buffered one.
        FakeLoader behind = new FakeLoader(50), done = new FakeLoader(Long.MIN_VALUE);
        // behind's buffered 900 is past the target 100 but its next position 50 is not, so it is
        // still advanced. done's next position is MIN_VALUE, so it is skipped despite buffered 10.
        behind.buffered = 900;
        done.buffered = 10;
        assertTrue(new ValueHolder(new Loader[] {behind, done}, 0).advanceAll(100));
        assertEquals(1, behind.advanced);
        assertEquals(0, done.advanced);
    }

    @Test
    public void singleEventTimeline() {
        // The whole list forms one event at time 0, so index 0 returns every entry and any other
        // index gives an empty list. getNextEventIndex(-1) is 0, and an index past that event
        // gives -1; getEventTime rejects any index other than 0.
        List<String> entries = List.of("a", "b");
        ValueHolder timeline = new ValueHolder(entries, 0);
        assertEquals(1, timeline.getEventCount());
        assertEquals(0, timeline.getEventTime(0));
        assertEquals(entries, timeline.getEntries(0));
        assertTrue(timeline.getEntries(-1).isEmpty());
        assertEquals(0, timeline.getNextEventIndex(-1));
        assertEquals(-1, timeline.getNextEventIndex(3));
        assertThrows(IllegalArgumentException.class, () -> timeline.getEventTime(1));
    }

    /**
     * The constructor adds 1, so x == 0 shows that create ran no constructor and left the field at
     * its default.
     */
    static class NoDefault {
        final int x;

        NoDefault(int x) {
            this.x = x + 1;
        }
    }

    @Test
    public void createsWithoutConstructor() {
        assertEquals(0, ((NoDefault) new ValueHolder(NoDefault.class, 0).create()).x);
        // An interface cannot be instantiated, so create throws a RuntimeException whose message
        // begins with the class's description.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new ValueHolder(Runnable.class, 0).create());
        assertTrue(e.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
    }

    @Test
    public void serviceHub() {
        Context context = RuntimeEnvironment.getApplication();
        // ValueHolder(hub) hands back the matching hub field from each getter, and closeSession
        // clears adState.sessionOpen. getPrimaryStore throws IllegalStateException while
        // primaryStore is not initialized.
        ServiceHub hub = new ServiceHub(context);
        hub.adState.sessionOpen = true;
        ValueHolder provider = new ValueHolder(hub);
        assertSame(context, provider.getAppContext());
        assertSame(hub.settings, provider.getSettings());
        assertSame(hub.interstitialConfig, provider.getInterstitialConfig());
        assertSame(hub.requestState, provider.getRequestState());
        provider.closeSession();
        assertFalse(hub.adState.sessionOpen);
        assertSame(hub.adState, provider.getAdState());
        assertSame(hub.sessionState, provider.getSessionState());
        hub.primaryStore.initialized = false;
        assertThrows(IllegalStateException.class, provider::getPrimaryStore);
    }

    @Test
    public void overlayEvents() throws InterruptedException {
        LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
        OverlayController controller = new OverlayController();
        // Each event is queued as its name joined to its map, for example onLMDOverlayOpened{};
        // poll with a timeout allows delivery on another thread.
        controller.listener = (name, map) -> events.add(name + map);
        ValueHolder listener = new ValueHolder(controller, 0);
        // Code 8152 reports the overlay as opened and stores the token from the event.
        listener.zza(new zzfta(8152, "t1"));
        assertEquals("onLMDOverlayOpened{}", events.poll(5, TimeUnit.SECONDS));
        assertEquals("t1", controller.token);
        // The flags live in a process-wide registry, so the finally block removes zzbcl.zzlq to
        // keep the default for other tests even if zza throws.
        Map<Object, Object> flags = (Map) app.flags.FlagRegistry.INSTANCE.flags.values;
        flags.put(zzbcl.zzlq, true);
        try {
            // With the flag set, code 8161 reports a failed open that carries the code, and the
            // earlier token t1 stays in place.
            listener.zza(new zzfta(8161, "t2"));
        } finally {
            flags.remove(zzbcl.zzlq);
        }
        assertEquals("onLMDOverlayFailedToOpen{error=8161}", events.poll(5, TimeUnit.SECONDS));
        assertEquals("t1", controller.token);
        // Code 8157 clears both the token and the active flag.
        controller.active = true;
        listener.zza(new zzfta(8157, ""));
        assertNull(controller.token);
        assertFalse(controller.active);
    }

    @Test
    public void signInAttachment() throws Exception {
        AuthAttachment attachment = new AuthAttachment();
        // With 8 and an attachment, then turns a successful AuthOutcome into an AttachedResult
        // holding the user, the info and the attachment. A failing AuthFailure gains the
        // attachment and comes back as the task's exception. With no attachment and a plain
        // result, the same task is returned unchanged.
        ValueHolder then = new ValueHolder(new app.authflow.AuthOperation(attachment), 8);
        AttachedResult result = (AttachedResult) ((Task) then.then(Tasks.forResult(new AuthOutcome("u", "info")))).getResult();
        assertEquals("u", result.user);
        assertEquals("info", result.userInfo);
        assertSame(attachment, result.attachment);
        AuthFailure failure = new AuthFailure("no");
        assertSame(failure, ((Task) then.then(Tasks.forException(failure))).getException());
        assertSame(attachment, failure.attachment);
        Task plain = Tasks.forResult("x");
        assertSame(plain, new ValueHolder(new app.authflow.AuthOperation(null), 8).then(plain));
    }

    @Test
    public void translateModelFallback() throws Exception {
        // then falls back on files when the download task fails. A successful task leaves model
        // null, and a failure with neither file throws ModelException with code 13. Once the old
        // file exists its bytes are loaded, and once the new file also exists its bytes win.
        File newModel = new File(folder.getRoot(), "new"), existing = new File(folder.getRoot(), "old");
        ModelFiles files = new ModelFiles(newModel, existing);
        ValueHolder loader = new ValueHolder(new ModelLoader(files), 0);
        Task failed = Tasks.forException(new Exception("download failed"));
        assertNull(loader.then(Tasks.forResult(null)));
        assertNull(files.model);
        ModelException e = assertThrows(ModelException.class, () -> loader.then(failed));
        assertEquals("No existing model file", e.getMessage());
        assertEquals(13, e.errorCode);
        Files.write(existing.toPath(), new byte[] {1});
        assertNull(loader.then(failed));
        assertArrayEquals(new byte[] {1}, files.model);
        Files.write(newModel.toPath(), new byte[] {2});
        assertNull(loader.then(failed));
        assertArrayEquals(new byte[] {2}, files.model);
    }

    @Test
    public void modelDeletionEvent() {
        // Each completion, whether it succeeded or failed, logs one event; the first is
        // REMOTE_MODEL_DELETE_ON_DEVICE, and its success flag follows the task's outcome.
        app.modelsync.ModelDeletion deletion = new app.modelsync.ModelDeletion();
        new ValueHolder(deletion, 0).onComplete(Tasks.forResult(null));
        new ValueHolder(deletion, 0).onComplete(Tasks.forException(new Exception()));
        assertEquals(2, deletion.logger.events.size());
        assertEquals(zzmv.REMOTE_MODEL_DELETE_ON_DEVICE, deletion.logger.events.get(0).getKey());
        assertTrue(deletion.logger.events.get(0).getValue().event.deleteInfo.success);
        assertFalse(deletion.logger.events.get(1).getValue().event.deleteInfo.success);
    }

    /**
     * Its result embeds the corruption's message, so the assertion shows invokeTransform passed
     * the exception straight through.
     */
    static class Fresh extends app.runtime.FunctionBase implements app.functions.Callback {
        public Object invoke(Object corruption) {
            return "fresh after " + ((Exception) corruption).getMessage();
        }
    }

    @Test
    public void corruptionFallback() {
        ValueHolder fallback = new ValueHolder(new Fresh());
        assertEquals("fresh after bad crc", fallback.invokeTransform(new app.store.StoreCorruption("bad crc")));
        // A null producer is rejected when the holder is built, with a message naming
        // produceNewData.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ValueHolder((app.functions.Callback) null));
        assertTrue(e.getMessage().contains("produceNewData"));
    }

    @Test
    public void valueSources() {
        Context context = RuntimeEnvironment.getApplication();
        // With a Context and 0, provide returns that same context.
        assertSame(context, new ValueHolder(context, 0).provide());
        // A ContextHolder yields a ContextFactory from get that holds the same context.
        assertSame(context, ((app.transport.ContextFactory) new ValueHolder(new app.context.ContextHolder(context), 0).get()).context);
        app.common.ProvidedValue value = new app.common.ProvidedValue() {};
        assertSame(value, new ValueHolder((app.inject.ValueFactory) () -> value, 0).provideValue());
        // provideValue refuses a null result from the factory with NullPointerException.
        assertThrows(NullPointerException.class, () -> new ValueHolder((app.inject.ValueFactory) () -> null, 0).provideValue());
        // A holder built with 15 yields a main-looper Handler whose messages are marked
        // asynchronous; its messages are then removed so none remain queued.
        Handler handler = (Handler) new ValueHolder(15).value;
        Message message = Message.obtain();
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        handler.removeCallbacksAndMessages(null);
        // A holder built with 0 yields a map capped at five entries, so after keys 0 to 5 the
        // first-inserted key 0 has been dropped.
        Map<Integer, Integer> map = (Map<Integer, Integer>) new ValueHolder(0).value;
        for (int i = 0; i < 6; i++) {
            map.put(i, i);
        }
        assertEquals(Set.of(1, 2, 3, 4, 5), map.keySet());
        ArrayList<String> list = new ArrayList<>(List.of("a"));
        // A List yields a live read-only view, so the later add shows through. An ItemSource is
        // iterated once into a read-only copy, so the add does not show.
        List<String> view = (List<String>) new ValueHolder(list).value;
        List<String> copy = (List<String>) new ValueHolder((app.collect.ItemSource<String>) list::iterator).value;
        list.add("b");
        assertEquals(List.of("a", "b"), view);
        assertEquals(List.of("a"), copy);
        assertThrows(UnsupportedOperationException.class, () -> view.add("c"));
        assertThrows(UnsupportedOperationException.class, () -> copy.add("c"));
    }
}
