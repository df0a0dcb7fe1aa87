// Stand-in for the Play services account-accessor interface.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface j_2 extends IInterface {
}
