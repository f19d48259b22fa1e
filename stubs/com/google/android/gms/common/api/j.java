// Stand-in for Play services' result of an API call, under the name that the fragments use.
package com.google.android.gms.common.api;

public interface j {
}
