/*
 * Client whose x names the ICommonService interface and whose y gives a start action; the
 * constructor passes 39, the settings and both listeners to the base.
 */
package com.google.android.gms.common.internal.x;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class j extends com.google.android.gms.common.internal.h {
  public j(Context context, Looper looper,
      com.google.android.gms.common.internal.d clientSettings,
      com.google.android.gms.common.api.f.b_2 connectedListener,
      com.google.android.gms.common.api.f.c connectionFailedListener) {
    super(context, looper, 39, clientSettings,
        connectedListener, connectionFailedListener);
  }

  @Override
  protected final IInterface a(IBinder service) {
    if (service == null) {
      return null;
    }
    // Turns the binder into an m: null gives null, an m object in this process is returned as is,
    // and any other binder is wrapped in an n proxy that sends calls through it.
    IInterface localInterface = service.queryLocalInterface(
        "com.google.android.gms.common.internal.service.ICommonService");
    if (localInterface instanceof m) {
      return (m)localInterface;
    } else {
      return new n(
          service);
    }
  }

  @Override
  protected final String x() {
    return "com.google.android.gms.common.internal.service.ICommonService";
  }

  @Override
  public final String y() {
    return "com.google.android.gms.common.service.START";
  }
}
