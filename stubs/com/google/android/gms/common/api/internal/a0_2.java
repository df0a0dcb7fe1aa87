// Stand-in for the Play services sign-in coordinator: API handler, scopes and sign-in client.
package com.google.android.gms.common.api.internal;

import java.util.Set;

public class a0_2 {
    public final L_2 B = new L_2();
    public Set d;
    public final ApiClient f = new ApiClient();
}
