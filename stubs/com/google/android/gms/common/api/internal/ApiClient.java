// Stand-in for the Play services API client: keeps the remote service request and its connection state.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.j_2;

import java.util.Set;

public class ApiClient {
    public j_2 accessor;
    public Set scopes;
    public boolean connected = true;

    public void getRemoteService(j_2 accessor, Set scopes) {
        this.accessor = accessor;
        this.scopes = scopes;
    }

    public void disconnect() {
        connected = false;
    }
}
