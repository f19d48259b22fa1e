/*
 * Casts the client to j, gets its m service and calls a with a g that wraps this call.
 */
package com.google.android.gms.common.internal.x;

final class f extends i {
  f(e owner, com.google.android.gms.common.api.f apiClient) {
    super(apiClient);
  }

  @Override
  protected final void a(com.google.android.gms.common.api.a_2.b_2 client) {
    m service = (m)((j) client).w();
    service.a(new g(this));
  }
}
