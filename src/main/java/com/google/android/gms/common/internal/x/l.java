package com.google.android.gms.common.internal.x;

import android.os.IBinder;
import android.os.Parcel;

public abstract class l extends b.a.b.a.e.d.b_2 implements k {
  public l() {
    super("com.google.android.gms.common.internal.service.ICommonCallbacks");
  }

  @Override
  protected boolean a(int code, Parcel in, Parcel out, int flags) {
    // Only the first call transaction is handled; any other code returns false so the base can
    // handle it.
    if (code == IBinder.FIRST_CALL_TRANSACTION) {
      // Reads exactly one int, matching the one value the sender writes.
      f(in.readInt());
      out.writeNoException();
      return true;
    }
    return false;
  }
}
