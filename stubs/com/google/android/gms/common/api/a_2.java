// Stand-in for Play services' API description, under the names that the fragments use: a_3 builds
// a client, f is a client and b_2 anything that an API call runs on.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class a_2 {

  public interface b_2 {
  }

  public interface f extends b_2 {
  }

  public abstract static class a_3 {
    public abstract f a(Context context, Looper looper,
        com.google.android.gms.common.internal.d settings, Object clientOptions,
        com.google.android.gms.common.api.f.b_2 connection,
        com.google.android.gms.common.api.f.c failure);
  }
}
