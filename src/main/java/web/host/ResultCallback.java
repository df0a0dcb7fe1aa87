/*
 * One Function1 whose kind selects between two unrelated callbacks, with target and callback typed
 * to match that kind. Kind 0 answers a JavaScript prompt: a failed CallResult's exception goes to
 * WebHost.rethrow, a non-null string confirms the JsPromptResult with that text, and null cancels
 * it. Every other kind takes an AppUpdateInfo and stores it on the UpdateManager. It then flattens
 * the info into a ten-entry map keyed by fixed strings and passes that map to the callback through
 * a. The map holds availability, allowed flags and failed preconditions for each update type,
 * version code, install status, package name, staleness and priority.
 */
package web.host;

import android.webkit.JsPromptResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import o8.UpdateManager;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object callback;

    public ResultCallback(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 0 takes the prompt path and every other kind falls to the update branch, so
        // the target and callback types must match the kind chosen at construction.
        switch (this.kind) {
            case 0: {
                CallResult callResult = (CallResult) value;
                ChromeClientProxy.ClientHolder clientHolder = (ChromeClientProxy.ClientHolder) this.target;
                if (callResult.isFailure) {
                    WebHost webHost = (WebHost) clientHolder.host.webHost;
                    Throwable e = callResult.exception;
                    Objects.requireNonNull(e);
                    webHost.getClass();
                    WebHost.rethrow(e);
                } else {
                    String text = (String) callResult.value;
                    JsPromptResult jsPromptResult = (JsPromptResult) this.callback;
                    // A null reply text cancels the prompt; any non-null string confirms it with
                    // that text.
                    if (text != null) {
                        jsPromptResult.confirm(text);
                    } else {
                        jsPromptResult.cancel();
                    }
                }
                return null;
            }
            default: {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) value;
                UpdateManager updateManager = (UpdateManager) this.target;
                updateManager.appUpdateInfo = appUpdateInfo;
                // Holds exactly the ten entries filled below; adding a key means enlarging the
                // array, and an unfilled slot would leave a null pair for mapOf.
                Pair[] pairs = new Pair[10];
                pairs[0] = new Pair("updateAvailability", appUpdateInfo.updateAvailability());
                // Each update type, immediate then flexible, gives its allowed flag and its list of
                // failed preconditions.
                pairs[1] = new Pair("immediateAllowed", Boolean.valueOf(appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))));
                Iterable immediatePreconditions = appUpdateInfo.getFailedUpdatePreconditions(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
                // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
                // otherwise, and serves only as the starting capacity.
                Collection immediateList = new ArrayList(CollectionsKt.collectionSizeOrDefault(immediatePreconditions, 10));
                Iterator it = immediatePreconditions.iterator();
                while (it.hasNext()) {
                    Integer precondition = (Integer) it.next();
                    // A null precondition throws NullPointerException here, so each list holds
                    // only non-null codes.
                    precondition.getClass();
                    immediateList.add(precondition);
                }
                pairs[2] = new Pair("immediateAllowedPreconditions", CollectionsKt.toMutableList(immediateList));
                pairs[3] = new Pair("flexibleAllowed", Boolean.valueOf(appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))));
                Iterable flexiblePreconditions = appUpdateInfo.getFailedUpdatePreconditions(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                Collection flexibleList = new ArrayList(CollectionsKt.collectionSizeOrDefault(flexiblePreconditions, 10));
                Iterator it2 = flexiblePreconditions.iterator();
                while (it2.hasNext()) {
                    Integer precondition2 = (Integer) it2.next();
                    precondition2.getClass();
                    flexibleList.add(precondition2);
                }
                pairs[4] = new Pair("flexibleAllowedPreconditions", CollectionsKt.toMutableList(flexibleList));
                pairs[5] = new Pair("availableVersionCode", appUpdateInfo.availableVersionCode());
                pairs[6] = new Pair("installStatus", appUpdateInfo.installStatus());
                pairs[7] = new Pair("packageName", appUpdateInfo.packageName());
                // Play Core returns null here when the staleness is not known, so this map value
                // can be null.
                pairs[8] = new Pair("clientVersionStalenessDays", appUpdateInfo.clientVersionStalenessDays());
                pairs[9] = new Pair("updatePriority", appUpdateInfo.updatePriority());
                // mapOf keeps the pairs in order, so iterating the map yields the keys in the
                // order listed.
                Map infoMap = MapsKt.mapOf(pairs);
                K8.k result = (K8.k) this.callback;
                result.a(infoMap);
                // Kind 0 returns null; this branch returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
