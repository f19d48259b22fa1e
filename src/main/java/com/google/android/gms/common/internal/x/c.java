/*
 * Creates the client for this API: a returns a new j built from the context, looper, settings and
 * both connection listeners, and clientOptions is not passed on.
 */
package com.google.android.gms.common.internal.x;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the common service client.
 */
final class c
    extends com.google.android.gms.common.api.a_2.a_3 {
  @Override
  public final com.google.android.gms.common.api.a_2.f a(Context context, Looper looper,
      com.google.android.gms.common.internal.d settings, Object clientOptions,
      com.google.android.gms.common.api.f.b_2 connection,
      com.google.android.gms.common.api.f.c failure) {
    return new j(
        context, looper, settings, connection, failure);
  }
}
