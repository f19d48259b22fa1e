// Stand-in for Play services' holder of an API call's result, under the name that the fragments
// use.
package com.google.android.gms.common.api.internal;

public interface d<R> {
  void a(R result);
}
