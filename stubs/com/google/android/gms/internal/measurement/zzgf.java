// Stand-in for the measurement library's upload protocol types (upload eligibility).
package com.google.android.gms.internal.measurement;

public class zzgf {
    public static class zzo {
        public enum zza { CLIENT_UPLOAD_INELIGIBLE, CLIENT_UPLOAD_ELIGIBLE }
    }
}
