package com.google.android.gms.common.internal.x;

import com.google.android.gms.common.api.Status;

final class g extends b_2 {
  private final com.google.android.gms.common.api.internal.d<Status> b;

  public g(com.google.android.gms.common.api.internal.d<Status> holder) {
    b = holder;
  }

  @Override
  public final void f(int statusCode) {
    // Wraps the raw status code in a Status before handing it to the result holder.
    b.a(new Status(statusCode));
  }
}
