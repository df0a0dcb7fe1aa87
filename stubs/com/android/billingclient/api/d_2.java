// Stand-in for the billing client's fixed results.
package com.android.billingclient.api;

public class d_2 {
    public static final a_2 i = new a_2(6, "Internal error");
    public static final a_2 k = new a_2(-1, "Billing service disconnected");
    public static final a_2 l = new a_2(3, "Billing unavailable");
}
