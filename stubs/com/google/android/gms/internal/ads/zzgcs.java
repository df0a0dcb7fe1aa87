// Stand-in for the ads library's executor type.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface zzgcs extends Executor {
}
