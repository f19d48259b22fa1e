/*
 * Callback that builds a Status from the code given to f and hands it to the holder's a method.
 */
package com.google.android.gms.common.internal.x;

import com.google.android.gms.common.api.Status;

final class g extends b_2 {
  private final com.google.android.gms.common.api.internal.d<Status> holder;

  public g(com.google.android.gms.common.api.internal.d<Status> holder) {
    this.holder = holder;
  }

  @Override
  public final void f(int statusCode) {
    holder.a(new Status(statusCode));
  }
}
