// Stand-in for Play services' base of an API call: b(client) runs the call on the client, and the
// call holds its result, which a call that fails takes from a(Status).
package com.google.android.gms.common.internal.x;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.internal.d;

abstract class h<R extends j> implements d<R> {
  /** Status code of a call that failed inside this process. */
  private static final int INTERNAL_ERROR = 8;

  private R result;

  /**
   * The client is dropped here; Play services' call keeps a reference to it.
   */
  h(com.google.android.gms.common.api.f google) {
  }

  protected abstract void a(a_2.b_2 client);

  /** Makes the result of a call that failed with the given status. */
  public abstract j a(Status status);

  @Override
  public final void a(R result) {
    this.result = result;
  }

  @SuppressWarnings("unchecked")
  public final void b(a_2.b_2 client) {
    try {
      a(client);
    } catch (RuntimeException e) {
      a((R) a(new Status(INTERNAL_ERROR)));
    }
  }

  public final R c() {
    return result;
  }
}
