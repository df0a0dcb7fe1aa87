package web.host;

import android.webkit.JsPromptResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import o8.UpdateManager;

/**
 * Kind 0 answers a JavaScript prompt. Any other kind forwards app update info to the callback as a
 * map.
 */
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
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CallResult callResult = (CallResult) obj;
                ChromeClientProxy.ClientHolder clientHolder = (ChromeClientProxy.ClientHolder) this.target;
                if (callResult.isFailure) {
                    WebHost webHost = (WebHost) clientHolder.host.webHost;
                    Throwable e = callResult.exception;
                    Objects.requireNonNull(e);
                    webHost.getClass();
                    WebHost.rethrow(e);
                } else {
                    String str = (String) callResult.value;
                    JsPromptResult jsPromptResult = (JsPromptResult) this.callback;
                    // A null reply cancels the prompt. An empty string still confirms, with empty
                    // text.
                    if (str != null) {
                        jsPromptResult.confirm(str);
                    } else {
                        jsPromptResult.cancel();
                    }
                }
                return null;
            }
            // Every kind other than 0 lands here, so target must be an UpdateManager and callback
            // a K8.k, or the casts fail.
            default: {
                j5.a_2 appUpdateInfo = (j5.a_2) obj;
                UpdateManager updateManager = (UpdateManager) this.target;
                // The info is stored on the manager before the map is built, so it is kept even if
                // building the map throws.
                updateManager.appUpdateInfo = appUpdateInfo;
                Pair[] pairArr = new Pair[10];
                pairArr[0] = new Pair("updateAvailability", appUpdateInfo.c);
                // An "allowed" flag is true when b(...) is non-null for that argument. Its
                // precondition list comes from a(...) with the same argument: 1 for immediate, 0
                // for flexible.
                pairArr[1] = new Pair("immediateAllowed", Boolean.valueOf(appUpdateInfo.b(j5.c_2.c(1)) != null));
                Iterable arrayList = appUpdateInfo.a(j5.c_2.c(1));
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // A null entry throws here, so the list never holds nulls.
                    num.getClass();
                    arrayList2.add(num);
                }
                pairArr[2] = new Pair("immediateAllowedPreconditions", CollectionsKt.toMutableList(arrayList2));
                pairArr[3] = new Pair("flexibleAllowed", Boolean.valueOf(appUpdateInfo.b(j5.c_2.c(0)) != null));
                Iterable arrayList3 = appUpdateInfo.a(j5.c_2.c(0));
                Collection arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    Integer num2 = (Integer) it2.next();
                    num2.getClass();
                    arrayList4.add(num2);
                }
                pairArr[4] = new Pair("flexibleAllowedPreconditions", CollectionsKt.toMutableList(arrayList4));
                pairArr[5] = new Pair("availableVersionCode", appUpdateInfo.b);
                pairArr[6] = new Pair("installStatus", appUpdateInfo.d);
                pairArr[7] = new Pair("packageName", appUpdateInfo.a);
                pairArr[8] = new Pair("clientVersionStalenessDays", appUpdateInfo.e);
                pairArr[9] = new Pair("updatePriority", appUpdateInfo.f);
                Map tMap = MapsKt.mapOf(pairArr);
                K8.k result = (K8.k) this.callback;
                result.a(tMap);
                // Kind 0 returns null; this branch returns Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
