/*
 * Has two modes. Mode 0 wraps an AppInfoTask, built from an engine in target and a package name in
 * listener, in a zzx named "internal.appMetadata", so the metadata is computed only when that task
 * later runs. Mode 1 makes a billing request on the client's connected service. Any failure goes
 * to the listener through reportFailure: code 119 when no service is connected, and code 69 when
 * the call throws.
 */
package app.service;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.billing.BillingClientCore;
import app.billing.ResponseReceiver;
import app.listeners.ResponseListener;

import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.measurement.zzx;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {
    public final int mode;
    public Object target;
    public Object listener;

    public ServiceCallTask(BillingClientCore client, ResponseListener responseListener) {
        this.mode = 1;
        this.target = client;
        this.listener = responseListener;
    }

    /**
     * Fields stay null; mode 0 expects the caller to set target to a MeasurementEngine and
     * listener to a package name.
     */
    public ServiceCallTask() {
        this.mode = 0;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // The task is only built here, not run.
                AppInfoTask task = new AppInfoTask();
                task.source = (MeasurementEngine) this.target;
                task.extra = (String) this.listener;
                return new zzx("internal.appMetadata", task);
            }
            default: {
                BillingClientCore client = (BillingClientCore) this.target;
                ResponseListener responseListener = (ResponseListener) this.listener;
                try {
                    zzan service;
                    // The service reference is read under the client lock, but the remote call
                    // below is made outside it.
                    synchronized (client.lock) {
                        service = client.service;
                    }
                    if (service == null) {
                        // No billing service is connected
                        client.reportFailure(responseListener, d_2.k, 119, null);
                    } else {
                        String packageName = client.context.getPackageName();
                        Bundle bundle = zze.zze(client.requestVersion, client.requestOptions);
                        // The reply goes to a ResponseReceiver that carries the listener, the
                        // client logger and the request id.
                        service.zzr(21, packageName, bundle, new ResponseReceiver(responseListener, client.logger, client.requestId));
                    }
                } catch (DeadObjectException e) {
                    client.reportFailure(responseListener, d_2.k, 69, e);
                } catch (Exception e) {
                    client.reportFailure(responseListener, d_2.i, 69, e);
                }
                // Always returns null; outcomes reach the caller only through the listener.
                return null;
            }
        }
    }
}
