// Stand-in for the measurement library's init-parameters data.
package com.google.android.gms.internal.measurement;

public class zzdz {
    /** Origin of the init parameters. */
    public String zze;
    /** Consent string of the init parameters, entries "type=granted|denied" joined by ','; may be null. */
    public String zzg;
}
