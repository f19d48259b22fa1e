package com.google.android.gms.common.internal.x;

/**
 * Subclasses that need the status code override f; this base discards it.
 */
public class b_2 extends l {
  // Ignores the result by default.
  @Override
  public void f(int status) {

  }
}
