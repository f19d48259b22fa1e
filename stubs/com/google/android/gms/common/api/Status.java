// Stand-in for Play services' Status: the status code that a service reports, as a result.
package com.google.android.gms.common.api;

public final class Status implements j {
  private final int statusCode;

  public Status(int statusCode) {
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
