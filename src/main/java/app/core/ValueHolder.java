/*
 * Multipurpose holder that implements many unrelated interfaces over one value field, each method
 * casting value to the type its role expects, so only methods matching the constructor used can
 * work and others fail with ClassCastException. Roles include an aggregate over a Loader array
 * that reports minimum positions and advances loaders in passes, a single-event timeline at time
 * 0, an AFM font-metrics parser over a buffered stream, accessors over a ServiceHub, and task
 * continuations and listeners for auth, model loading and model deletion. Kind only drives
 * branching in then and in the int constructor.
 */
package app.core;

import app.auth.AuthAttachment;

import app.authflow.AttachedResult;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbcc;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzfta;
import com.google.android.gms.internal.ads.zzftb;
import com.google.android.gms.internal.mlkit_common.zzlm;
import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.internal.mlkit_common.zzmw;
import com.google.android.gms.internal.mlkit_common.zzne;
import com.google.android.gms.internal.mlkit_common.zzry;
import com.google.android.gms.internal.mlkit_common.zzsk;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.service.AdState;
import app.service.ServiceHub;
import app.service.RequestState;
import app.service.EventTask;
import app.service.ServiceProvider;
import app.service.SessionState;
import app.service.Settings;
import app.service.PrimaryStore;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

// Shared implementation for several roles; "kind" selects the behaviour and "value" holds its target.
public class ValueHolder implements Loader, app.timeline.TimedEntries, app.reflect.ObjectCreator, app.supply.Source, Continuation, app.store.CorruptionFallback, OnCompleteListener, ServiceProvider, app.inject.ValueFactory, zzftb, app.provider.ValueSource {

    /**
     * Role tag set by every constructor; then treats 8 as the auth path and any other value as the
     * model-loading path, and the int constructor treats 15 as the Handler case.
     */
    public final int kind;

    /**
     * Target for whichever role this instance plays; it is set once in a constructor, and each
     * method casts it to the type that role needs.
     */
    public final Object value;

    /**
     * Generic constructor: the caller must pair a value of the type the intended methods cast to
     * with the kind those methods expect.
     */
    public ValueHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Consumes the next token and requires it to be a lone semicolon; because tokens split on
     * whitespace only, a line like C 32; already fails when 32; is parsed as a number, while C 32
     * ; passes.
     */
    public static void expectSemicolon(StringTokenizer stringTokenizer) throws IOException {
        if (!stringTokenizer.hasMoreTokens()) {
            throw new IOException("CharMetrics is missing a semicolon after a command");
        }
        String token = stringTokenizer.nextToken();
        if (!";".equals(token)) {
            throw new IOException(app.text.Strings.concat("Error: Expected semicolon in stream actual='", token, "'"));
        }
    }

    /**
     * Only ASCII space (32), tab (9), carriage return (13) and line feed (10) count; -1 from a
     * finished stream is not whitespace, so the skip loops in readToken and readLine stop at end
     * of input.
     */
    public static boolean isWhitespace(int c) {
        return c == 32 || c == 9 || c == 13 || c == 10;
    }

    /**
     * Passes the field through a ServiceHub check before returning it, as do the other accessors
     * here except getInterstitialConfig, getSettings and getAppContext, which return the field
     * directly.
     */
    public PrimaryStore getPrimaryStore() {
        PrimaryStore primaryStore = ((ServiceHub) this.value).primaryStore;
        ServiceHub.checkComponent(primaryStore);
        return primaryStore;
    }

    public RequestState getRequestState() {
        RequestState requestState = ((ServiceHub) this.value).requestState;
        ServiceHub.checkComponent(requestState);
        return requestState;
    }

    /**
     * The same initialization check used by getAdState runs first, so closeSession is only reached
     * on a state that passed it.
     */
    public void closeSession() {
        AdState adState = ((ServiceHub) this.value).adState;
        ServiceHub.checkInitialized(adState);
        adState.closeSession();
    }

    /**
     * Value must be a Context in this role; the cast fails fast on any other type before it is
     * returned as Object.
     */
    @Override
    public Object provide() {
        return (Context) this.value;
    }

    /**
     * Timeline view with exactly one event at time 0: index 0 is the only index checkArgument
     * accepts, and its time is 0.
     */
    @Override
    public long getEventTime(int index) {
        app.base.Guards.checkArgument(index == 0);
        return 0L;
    }

    /**
     * Entries belong to the single event at time 0, so any time at or after 0 sees the whole held
     * list and a negative time sees an empty list; for example time -5 gives empty, while 0 or
     * 1000 gives the list.
     */
    @Override
    public List getEntries(long time) {
        return time >= 0 ? (List) this.value : Collections.EMPTY_LIST;
    }

    /**
     * Minimum current position over all loaders, ignoring those that report MIN_VALUE; for example
     * 40, MIN_VALUE and 25 give 25. If every loader reports MIN_VALUE, or the array is empty, the
     * MAX_VALUE start survives and MIN_VALUE is returned.
     */
    @Override
    public long getPosition() {
        long minPosition = Long.MAX_VALUE;
        for (Loader loader : (Loader[]) this.value) {
            long position = loader.getPosition();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    /**
     * Builds a new ContextFactory on every call from the held ContextHolder's context plus freshly
     * made Guards and TimeSource objects.
     */
    @Override
    public Object get() {
        return new app.transport.ContextFactory(((app.context.ContextHolder) this.value).context, new app.base.Guards(17), new app.clock.TimeSource(22));
    }

    /**
     * Matches the single event exposed by getEventTime and getNextEventIndex.
     */
    @Override
    public int getEventCount() {
        return 1;
    }

    /**
     * True as soon as any loader is active; an empty array gives false.
     */
    @Override
    public boolean isActive() {
        for (Loader loader : (Loader[]) this.value) {
            if (loader.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same minimum rule as getPosition, applied to next positions; advanceAll uses this value to
     * pick which loaders are furthest behind.
     */
    @Override
    public long getNextPosition() {
        long minPosition = Long.MAX_VALUE;
        for (Loader loader : (Loader[]) this.value) {
            long position = loader.getNextPosition();
            if (position != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, position);
            }
        }
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    /**
     * Forwards playbackPosition to every loader in array order; nothing is aggregated or returned.
     */
    @Override
    public void update(long playbackPosition) {
        for (Loader loader : (Loader[]) this.value) {
            loader.update(playbackPosition);
        }
    }

    /**
     * Any exception from the allocator is rethrown as a RuntimeException whose message names the
     * class and the ways to make it creatable.
     */
    @Override
    public Object create() {
        Class cls = (Class) this.value;
        try {
            return app.reflect.Allocator.INSTANCE.allocate(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Object) cls) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * Reports whether an on-device model deletion task succeeded: a delete info record gets CUSTOM
     * and the success flag, is wrapped in an event, and is handed to the deletion's logger.
     */
    @Override
    public void onComplete(Task task) {
        app.modelsync.ModelDeletion deletion = (app.modelsync.ModelDeletion) this.value;
        // Dereferences the deletion so a null value throws NullPointerException before the task is
        // inspected.
        deletion.getClass();
        boolean successful = task.isSuccessful();
        zzmw event = new zzmw();
        zzlm deleteInfo = new zzlm();
        deleteInfo.zzb(zzne.CUSTOM);
        deleteInfo.zza(successful);
        event.zze(deleteInfo.zzc());
        zzry logEvent = zzsk.zzf(event);
        deletion.logger.zzd(logEvent, zzmv.REMOTE_MODEL_DELETE_ON_DEVICE);
    }

    /**
     * Passes the corruption to the callback stored by the Callback constructor and returns
     * whatever it produces.
     */
    @Override
    public Object invokeTransform(app.store.StoreCorruption corruption) {
        return ((app.functions.Callback) ((app.runtime.FunctionBase) this.value)).invoke(corruption);
    }

    /**
     * Repeats passes until one makes no progress, so a loader that advances can unblock another in
     * the next pass. A loader is advanced if its next position is the overall minimum next
     * position or at or before playbackPosition. Loaders reporting MIN_VALUE are never advanced. The
     * return value says whether any pass progressed.
     */
    @Override
    public boolean advanceAll(long playbackPosition) {
        long nextPosition;
        boolean progressed;
        boolean anyProgress = false;
        do {
            // Recomputed every pass because advancing changes next positions. Example with
            // playbackPosition 30 and next positions 50, 20 and 40: the minimum is 20, so only the
            // second loader advances (50 and 40 are above 30); if it progresses, another pass
            // starts with fresh positions.
            nextPosition = getNextPosition();
            // No loader has a pending next position, so no pass can make progress.
            if (nextPosition == Long.MIN_VALUE) {
                break;
            }
            progressed = false;
            for (Loader loader : (Loader[]) this.value) {
                long position = loader.getNextPosition();
                if (position == nextPosition || (position != Long.MIN_VALUE && position <= playbackPosition)) {
                    progressed |= loader.advanceAll(playbackPosition);
                }
            }
            anyProgress |= progressed;
        } while (progressed);
        return anyProgress;
    }

    /**
     * Continuation whose branch is chosen by kind: 8 post-processes an auth task, and any other
     * kind handles the result of a translate model task.
     */
    @Override
    public Object then(Task task) throws app.errors.ModelException {
        switch (this.kind) {
            case 8:
                app.authflow.AuthOperation operation = (app.authflow.AuthOperation) this.value;
                // Without an attachment the original task is returned unchanged; with one, both
                // success and failure are rewrapped so the attachment travels with the outcome.
                if (operation.attachment != null) {
                    boolean successful = task.isSuccessful();
                    AuthAttachment attachment = operation.attachment;
                    if (successful) {
                        app.auth.AuthOutcome outcome = (app.auth.AuthOutcome) task.getResult();
                        // Success is replaced by a completed task whose AttachedResult carries the
                        // user and user info from the original outcome together with the
                        // attachment.
                        task = Tasks.forResult(new AttachedResult(outcome.getUser(), outcome.getUserInfo(), attachment));
                    } else {
                        Exception exception = task.getException();
                        // Only AuthFailure exceptions receive the attachment; any other exception
                        // is passed on as-is in a new failed task.
                        if (exception instanceof app.auth.AuthFailure) {
                            ((app.auth.AuthFailure) exception).attachment = attachment;
                        }
                        task = Tasks.forException(exception);
                    }
                }
                return task;
            default:
                app.translate.ModelLoader modelLoader = (app.translate.ModelLoader) this.value;
                // Dereferences the loader so a null value fails here before any model file is
                // touched.
                modelLoader.getClass();
                app.translate.ModelFiles modelFiles = modelLoader.modelFiles;
                com.google.android.gms.common.internal.i_2 logger = app.translate.ModelLoader.LOGGER;
                Void result;
                // A successful task yields its Void result. On failure the newly downloaded file
                // is tried first, and the existing file is used instead if that load returns null
                // or itself throws ModelException; only when both fail does a ModelException with
                // code 13 propagate, and a successful fallback returns null.
                if (task.isSuccessful()) {
                    result = (Void) task.getResult();
                } else {
                    try {
                        logger.a("TranslateModelLoader", "Try to load newly downloaded model file.");
                        if (modelFiles.loadNewModel() == null) {
                            // Thrown inside the try so the catch below treats a null load the same
                            // as a failed one and falls back.
                            throw new app.errors.ModelException("Newly downloaded model file could not be loaded.", 13);
                        }
                    } catch (app.errors.ModelException unused) {
                        logger.a("TranslateModelLoader", "Loading existing model file.");
                        if (!modelFiles.loadExistingModel()) {
                            app.translate.ModelLoader.LOGGER.a("TranslateModelLoader", "No existing model file");
                            throw new app.errors.ModelException("No existing model file", 13);
                        }
                    }
                    result = null;
                }
                return result;
        }
    }

    /**
     * Parses an AFM stream from its start: the first token must be StartFontMetrics, and the
     * version number after it is read and dropped. Each header key is dispatched by name, and keys
     * whose values are not stored are still read so the stream stays aligned for the next key.
     * Values read with readLine keep inner spaces, as for FontName, while readToken and the
     * numeric readers take one whitespace-free token.
     */
    public app.font.FontMetrics parseAfm() throws IOException {
        ArrayList currentList;
        app.font.FontMetrics fontMetrics = new app.font.FontMetrics();
        String startToken = readToken();
        if (!"StartFontMetrics".equals(startToken)) {
            throw new IOException(app.text.Strings.concat("Error: The AFM file should start with StartFontMetrics and not '", startToken, "'"));
        }
        readFloat();
        boolean charMetricsRead = false;
        while (true) {
            String key = readToken();
            // Normal exit: returns the metrics collected so far, with or without a char metrics
            // block.
            if ("EndFontMetrics".equals(key)) {
                return fontMetrics;
            }
            if ("FontName".equals(key)) {
                fontMetrics.fontName = readLine();
            } else if ("FullName".equals(key)) {
                readLine();
            } else if ("FamilyName".equals(key)) {
                fontMetrics.familyName = readLine();
            } else if ("Weight".equals(key)) {
                readLine();
            } else if ("FontBBox".equals(key)) {
                app.geometry.BoundingBox boundingBox = new app.geometry.BoundingBox();
                boundingBox.lowerLeftX = readFloat();
                boundingBox.lowerLeftY = readFloat();
                boundingBox.upperRightX = readFloat();
                boundingBox.upperRightY = readFloat();
                fontMetrics.fontBBox = boundingBox;
            } else if ("Version".equals(key)) {
                readLine();
            } else if ("Notice".equals(key)) {
                readLine();
            } else if ("EncodingScheme".equals(key)) {
                fontMetrics.encodingScheme = readLine();
            } else if ("MappingScheme".equals(key)) {
                readInt();
            } else if ("EscChar".equals(key)) {
                readInt();
            } else if ("CharacterSet".equals(key)) {
                fontMetrics.characterSet = readLine();
            } else if ("Characters".equals(key)) {
                readInt();
            } else if ("IsBaseFont".equals(key)) {
                Boolean.parseBoolean(readToken());
            } else if ("VVector".equals(key)) {
                readFloat();
                readFloat();
            } else if ("IsFixedV".equals(key)) {
                Boolean.parseBoolean(readToken());
            } else if ("CapHeight".equals(key)) {
                fontMetrics.capHeight = readFloat();
            } else if ("XHeight".equals(key)) {
                fontMetrics.xHeight = readFloat();
            } else if ("Ascender".equals(key)) {
                fontMetrics.ascender = readFloat();
            } else if ("Descender".equals(key)) {
                fontMetrics.descender = readFloat();
            } else if ("StdHW".equals(key)) {
                readFloat();
            } else if ("StdVW".equals(key)) {
                readFloat();
            } else if ("Comment".equals(key)) {
                // Comments accumulate in file order, while every other stored key is overwritten
                // if it appears again.
                fontMetrics.comments.add(readLine());
            } else if ("UnderlinePosition".equals(key)) {
                readFloat();
            } else if ("UnderlineThickness".equals(key)) {
                readFloat();
            } else if ("ItalicAngle".equals(key)) {
                fontMetrics.italicAngle = readFloat();
            } else if ("CharWidth".equals(key)) {
                readFloat();
                readFloat();
            } else if ("IsFixedPitch".equals(key)) {
                Boolean.parseBoolean(readToken());
            } else {
                // Before any StartCharMetrics block an unknown key is an error; after one has been
                // read, an unknown key ends parsing and returns what has been collected, leaving
                // the rest of the stream unread.
                if (!"StartCharMetrics".equals(key)) {
                    if (!charMetricsRead) {
                        throw new IOException(app.text.Strings.concat("Unknown AFM key '", key, "'"));
                    }
                    break;
                }
                // The count decides how many lines are read, each holding one character's
                // semicolon-terminated commands; for example C 32 ; WX 250 ; N space ; sets code
                // 32, width 250 and name space, and CH reads hex, so CH 41 gives 65. Only C, CH,
                // WX, N and L change the metric; other known commands are parsed and dropped, and
                // an unknown one aborts with IOException.
                int count = readInt();
                ArrayList charMetrics = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    app.font.CharMetric charMetric = new app.font.CharMetric();
                    String line = readLine();
                    StringTokenizer stringTokenizer = new StringTokenizer(line);
                    try {
                        while (stringTokenizer.hasMoreTokens()) {
                            String command = stringTokenizer.nextToken();
                            if (command.equals("C")) {
                                charMetric.characterCode = Integer.parseInt(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("CH")) {
                                charMetric.characterCode = Integer.parseInt(stringTokenizer.nextToken(), 16);
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("WX")) {
                                charMetric.wx = Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W0X")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W1X")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("WY")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W0Y")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W1Y")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W0")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("W1")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("VV")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("N")) {
                                charMetric.name = stringTokenizer.nextToken();
                                expectSemicolon(stringTokenizer);
                            } else if (command.equals("B")) {
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                Float.parseFloat(stringTokenizer.nextToken());
                                expectSemicolon(stringTokenizer);
                            } else {
                                if (!command.equals("L")) {
                                    throw new IOException("Unknown CharMetrics command '" + command + "'");
                                }
                                // Ligature entries are recorded, their successor and ligature names are skipped.
                                app.common.Marker ligature = new app.common.Marker(1);
                                stringTokenizer.nextToken();
                                stringTokenizer.nextToken();
                                charMetric.ligatures.add(ligature);
                                expectSemicolon(stringTokenizer);
                            }
                        }
                        currentList = charMetrics;
                    } catch (NumberFormatException e) {
                        throw new IOException("Error: Corrupt AFM document:" + e);
                    }
                    currentList.add(charMetric);
                    charMetrics = currentList;
                }
                // The block must end with EndCharMetrics right after the counted lines, so a count
                // that does not match the lines present fails here.
                String endToken = readToken();
                if (!endToken.equals("EndCharMetrics")) {
                    throw new IOException(app.text.Strings.concat("Error: Expected 'EndCharMetrics' actual '", endToken, "'"));
                }
                fontMetrics.charMetrics = charMetrics;
                // Lookup by name: a later metric with the same name replaces the earlier one, and
                // metrics without an N command are stored under a null key, which HashMap accepts.
                HashMap map = new HashMap(fontMetrics.charMetrics.size());
                Iterator it = charMetrics.iterator();
                while (it.hasNext()) {
                    app.font.CharMetric metric = (app.font.CharMetric) it.next();
                    map.put(metric.name, metric);
                }
                fontMetrics.charMetricsMap = map;
                // From now on an unknown header key ends parsing instead of failing.
                charMetricsRead = true;
            }
        }
        return fontMetrics;
    }

    /**
     * Reads through readToken, so the value must be a single whitespace-free token.
     */
    public float readFloat() throws IOException {
        return Float.parseFloat(readToken());
    }

    /**
     * A malformed integer is converted into an IOException carrying the parse error text.
     */
    public int readInt() throws IOException {
        String token = readToken();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException e) {
            throw new IOException("Error parsing AFM document:" + e);
        }
    }

    /**
     * Skips leading whitespace, including blank lines, then collects characters up to carriage
     * return, line feed or end of stream; the terminator is consumed but not returned, so inner
     * spaces survive, e.g. a line holding My Font yields My Font.
     */
    public String readLine() throws IOException {
        StringBuilder sb = new StringBuilder(60);
        InputStream inputStream = (BufferedInputStream) this.value;
        int first = inputStream.read();
        while (isWhitespace(first)) {
            first = inputStream.read();
        }
        sb.append((char) first);
        int next = inputStream.read();
        while (next != -1 && next != 13 && next != 10) {
            sb.append((char) next);
            next = inputStream.read();
        }
        return sb.toString();
    }

    /**
     * Skips leading whitespace, then reads until the next whitespace or end of stream; the one
     * delimiter after the token is consumed, so a following readLine starts just past it.
     */
    public String readToken() throws IOException {
        StringBuilder sb = new StringBuilder(24);
        InputStream inputStream = (BufferedInputStream) this.value;
        int first = inputStream.read();
        while (isWhitespace(first)) {
            first = inputStream.read();
        }
        sb.append((char) first);
        int next = inputStream.read();
        while (next != -1 && !isWhitespace(next)) {
            sb.append((char) next);
            next = inputStream.read();
        }
        return sb.toString();
    }

    @Override
    public Object provideValue() {
        // Delegates to the wrapped factory and rejects a null result with NullPointerException,
        // because this provider must never yield null.
        app.common.ProvidedValue providedValue = (app.common.ProvidedValue) ((app.inject.ValueFactory) this.value).provideValue();
        if (providedValue == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return providedValue;
    }

    @Override
    public app.config.InterstitialConfig getInterstitialConfig() {
        return ((ServiceHub) this.value).interstitialConfig;
    }

    @Override
    public Settings getSettings() {
        return ((ServiceHub) this.value).settings;
    }

    @Override
    public SessionState getSessionState() {
        SessionState sessionState = ((ServiceHub) this.value).sessionState;
        ServiceHub.checkInitialized(sessionState);
        return sessionState;
    }

    /**
     * ServiceHub constructor with kind 13; the hub is null-checked before it is stored, so the
     * ServiceHub accessors never cast a null value.
     */
    public ValueHolder(ServiceHub serviceHub) {
        this.kind = 13;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(serviceHub);
        this.value = serviceHub;
    }

    @Override
    public int getNextEventIndex(long time) {
        // Index of the first event after time: the only event sits at 0, so a negative time gives
        // index 0 and any time at or after 0 gives -1, meaning none left.
        return time >= 0 ? -1 : 0;
    }

    @Override
    public void zza(zzfta overlayEvent) {
        // Dereferences the controller so a null value fails before the event is read.
        app.overlay.OverlayController controller = (app.overlay.OverlayController) this.value;
        controller.getClass();
        // A non-empty token from the event replaces the controller's token, unless the flag read
        // from the registry here is true.
        if (!TextUtils.isEmpty(overlayEvent.zzb())) {
            zzbcc flag = zzbcl.zzlq;
            if (!((Boolean) app.flags.FlagRegistry.INSTANCE.flags.zza(flag)).booleanValue()) {
                controller.token = overlayEvent.zzb();
            }
        }
        // Three codes post a named callback to the controller on an executor, one resets token,
        // session and the active flag at once, three report a failure with the numeric code as the
        // error parameter, and any other code is ignored.
        switch (overlayEvent.zza()) {
            case 8152:
                zzbzw.zzf.execute(new EventTask(controller, "onLMDOverlayOpened", new HashMap(), 2));
                break;
            case 8153:
                zzbzw.zzf.execute(new EventTask(controller, "onLMDOverlayClicked", new HashMap(), 2));
                break;
            case 8155:
                zzbzw.zzf.execute(new EventTask(controller, "onLMDOverlayClose", new HashMap(), 2));
                break;
            case 8157:
                controller.token = null;
                controller.session = null;
                controller.active = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap params = new HashMap();
                params.put("error", String.valueOf(overlayEvent.zza()));
                zzbzw.zzf.execute(new EventTask(controller, "onLMDOverlayFailedToOpen", params, 2));
                break;
        }
    }

    public ValueHolder(ArrayList list) {
        this.kind = 7;
        // Kind 7: stores an unmodifiable view, so changes later made through the original list
        // still show through value.
        this.value = Collections.unmodifiableList(list);
    }

    public ValueHolder(int kind) {
        // Kind 15 builds an asynchronous Handler on the main looper; any other kind stores a new
        // BoundedMap instead.
        this.kind = kind;
        switch (kind) {
            case 15:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the compat helper creates the async handler; earlier releases need
                // the Handler constructor whose boolean argument marks it async, reached by
                // reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = app.compat.HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be reached, a plain main-looper Handler is
                        // used instead and a warning is logged.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A throw from inside the constructor is unwrapped: runtime exceptions and
                        // errors are rethrown as they are, and any checked cause is wrapped in a
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                break;
            default:
                this.value = new app.cache.BoundedMap(5, 1.0f, false);
                break;
        }
    }

    @Override
    public Context getAppContext() {
        return ((ServiceHub) this.value).context;
    }

    public ValueHolder(app.collect.ItemSource items) {
        // Kind 4: value holds whatever FrozenList.copyOf returns for the given items.
        this.kind = 4;
        this.value = app.collect.FrozenList.copyOf(items);
    }

    @Override
    public AdState getAdState() {
        AdState adState = ((ServiceHub) this.value).adState;
        ServiceHub.checkInitialized(adState);
        return adState;
    }

    public ValueHolder(app.functions.Callback callback) {
        // Kind 9: stores the callback later run by invokeTransform, rejecting a null callback
        // through checkParameter under the name produceNewData.
        this.kind = 9;
        app.runtime.NullChecks.checkParameter(callback, "produceNewData");
        this.value = (app.runtime.FunctionBase) callback;
    }
}
