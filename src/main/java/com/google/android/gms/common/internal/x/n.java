package com.google.android.gms.common.internal.x;

import android.os.IBinder;
import android.os.Parcel;

public final class n extends b.a.b.a.e.d.a_2 implements m {
  n(IBinder binder) {
    super(binder, "com.google.android.gms.common.internal.service.ICommonService");
  }

  @Override
  public final void a(k callback) {
    Parcel obtain = c();
    b.a.b.a.e.d.c.a(obtain, callback);
    // Sends as transaction 1, the same code l answers on the callback side.
    b(1, obtain);
  }
}
