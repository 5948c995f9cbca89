// Stand-in for Play services' BaseGmsClient under its obfuscated name: p() is getService(), the
// connected service's interface.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class a_2 {
    public abstract IInterface p();
}
