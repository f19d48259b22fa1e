// Stand-in for Play services' base of a client bound to a Google service: connect() binds to the
// service that answers the action y() in the Play-services app, and w() gives the interface that
// a(IBinder) makes of the binder it gets.
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.f;

public abstract class h implements a_2.f {
  private final Context context;
  private IInterface service;

  /**
   * Looper, settings and listeners are ignored here; Play services' client reports connection and
   * failure to these listeners.
   */
  protected h(Context context, Looper looper, int serviceId, d settings,
      f.b_2 connectedListener, f.c connectionFailedListener) {
    this.context = context;
  }

  protected abstract IInterface a(IBinder service);

  /** The interface descriptor of the service. */
  protected abstract String x();

  /** The action that starts the service. */
  public abstract String y();

  public void connect() {
    Intent intent = new Intent(y()).setPackage("com.google.android.gms");
    context.bindService(intent, new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        service = a(binder);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        service = null;
      }
    }, Context.BIND_AUTO_CREATE);
  }

  public final IInterface w() {
    if (service == null) {
      throw new IllegalStateException("Not connected. Call connect() and wait for the service.");
    }
    return service;
  }
}
