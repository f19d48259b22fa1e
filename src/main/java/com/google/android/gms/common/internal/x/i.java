/*
 * Call base whose a(Status) returns the Status it is given as the result.
 */
package com.google.android.gms.common.internal.x;

import com.google.android.gms.common.api.Status;

abstract class i extends h {
  public i(com.google.android.gms.common.api.f apiClient) {
    super(apiClient);
  }

  @Override
  public com.google.android.gms.common.api.j a(Status status) {
    return status;
  }
}
