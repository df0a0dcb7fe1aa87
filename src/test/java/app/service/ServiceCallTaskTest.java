/*
 * Covers two roles of ServiceCallTask. With a MeasurementEngine target and a package name as
 * listener, call returns a function named internal.appMetadata whose map describes the stored app.
 * With a BillingClientCore and a consumer, call sends a request through the client's service and
 * delivers a result to the consumer. When the service is missing or throws, it logs a failure
 * reason under the client's tag instead.
 */
package app.service;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import app.billing.BillingClientCore;
import app.billing.ResponseReceiver;
import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.measurement.zzx;
import com.google.android.gms.internal.play_billing.zzan;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallTaskTest {
    List<Object> seen = new ArrayList<>();
    BillingClientCore client = new BillingClientCore(RuntimeEnvironment.getApplication());

    /**
     * Stores record under package p and then calls the returned function; with a null record only
     * the three base keys appear.
     */
    static Map<?, ?> metadata(AppRecord record) throws Exception {
        ServiceCallTask task = new ServiceCallTask();
        task.target = new MeasurementEngine();
        ((MeasurementEngine) task.target).dataStore.apps.put("p", record);
        task.listener = "p";
        zzx function = (zzx) task.call();
        assertEquals("internal.appMetadata", function.name);
        return (Map<?, ?>) function.call();
    }

    @Test
    public void metadataHasVersionsOfStoredApp() throws Exception {
        assertEquals(3, metadata(null).size());
        // A full record adds app_version, app_version_int and dynamite_version to the base
        // platform, package_name and gmp_version.
        assertEquals(Map.of("platform", "android", "package_name", "p", "gmp_version", 114010L, "app_version", "1.2",
                "app_version_int", 12L, "dynamite_version", 34L), metadata(new AppRecord("1.2", 12, 34)));
        // A null version string drops app_version but keeps the two numbers, so there are five
        // keys.
        assertEquals(5, metadata(new AppRecord(null, 12, 34)).size());
    }

    /**
     * Installs a service for the failure mode. A negative value means no service, 1 throws
     * DeadObjectException and 2 throws IllegalStateException, while 0 delegates normally. The stub
     * records version and name first in every case, and the method returns the first message
     * logged under the client's tag.
     */
    String request(int failure) {
        client.service = failure < 0 ? null : new zzan() {
            @Override
            public void zzr(int version, String name, Bundle request, ResponseReceiver receiver) throws RemoteException {
                seen.addAll(List.of(version, name));
                if (failure == 1) throw new DeadObjectException();
                if (failure == 2) throw new IllegalStateException();
                super.zzr(version, name, request, receiver);
            }
        };
        // Both sinks are cleared so the records and the first log line come from this request
        // alone.
        seen.clear();
        ShadowLog.clear();
        new ServiceCallTask(client, seen::add).call();
        return ShadowLog.getLogsForTag(client.logger).get(0).msg;
    }

    @Test
    public void requestGoesToConnectedServiceOrFails() {
        request(0);
        // The service received version 21 and the app's package, and exactly one more item reached
        // the consumer.
        assertEquals(List.of(21, client.context.getPackageName()), seen.subList(0, 2));
        assertEquals(3, seen.size());
        // With no service the stub records nothing, the consumer receives d_2.k alone, and reason
        // 119 is logged.
        assertEquals("Request failed, reason 119", request(-1));
        assertEquals(List.of(d_2.k), seen);
        // Both throwing modes log reason 69 after the stub has recorded version and name, so the
        // consumer's value is the third item: d_2.k for DeadObjectException and d_2.i for
        // IllegalStateException.
        assertEquals("Request failed, reason 69", request(1));
        assertSame(d_2.k, seen.get(2));
        assertEquals("Request failed, reason 69", request(2));
        assertSame(d_2.i, seen.get(2));
    }
}
