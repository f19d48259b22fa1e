// Stand-in for Play services' API client and its listener types, under the names that the
// fragments use; nothing here is called by them.
package com.google.android.gms.common.api;

public abstract class f {

  /** Listens for the connection. */
  public interface b_2 {
  }

  /** Listens for a failed connection. */
  public interface c {
  }
}
