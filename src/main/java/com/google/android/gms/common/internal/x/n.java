package com.google.android.gms.common.internal.x;

import android.os.IBinder;
import android.os.Parcel;

public final class n extends b.a.b.a.e.d.a_2 implements m {
  n(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.service.ICommonService");
  }

  @Override
  public final void a(k callback) {
    Parcel data = c();
    b.a.b.a.e.d.c.a(data, callback);
    // Sends as the first call transaction, the same code l answers on the callback side.
    b(IBinder.FIRST_CALL_TRANSACTION, data);
  }
}
