// Stand-in for Play services' precondition checks, under the name that the fragments use.
package com.google.android.gms.common.internal;

public final class s {

  /** Returns the reference, or throws NullPointerException with the message when it is null. */
  public static <T> T a(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }
}
