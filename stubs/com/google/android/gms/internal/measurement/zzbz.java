// Stand-in for the install-referrer service: answers the referrer details kept for the requested package, or null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class zzbz {
    public final Map<String, Bundle> referrers = new HashMap<>();

    public Bundle zza(Bundle request) throws RemoteException {
        return referrers.get(request.getString("package_name"));
    }
}
