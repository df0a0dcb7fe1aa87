// Stand-in for the Play services API handler: its client, the stored accessor and scopes, the last failure.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.j_2;

import java.util.Set;

public class L_2 {
    public final ApiClient a = new ApiClient();
    public j_2 c;
    public Set d;
    public boolean e;
    public ConnectionResult failure;

    public void b(ConnectionResult result) {
        failure = result;
    }
}
