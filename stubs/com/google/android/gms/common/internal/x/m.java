// Stand-in for the common service's interface, which j gives and the proxy n implements.
package com.google.android.gms.common.internal.x;

import android.os.IInterface;

public interface m extends IInterface {
  void a(k callback);
}
