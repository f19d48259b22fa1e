/*
 * One-method callback interface: f receives an integer status code.
 */
package com.google.android.gms.common.internal.x;

import android.os.IInterface;

public interface k extends IInterface {
  void f(int statusCode);
}
