// Stand-in for Play services' client settings, which the fragment c hands to the client it
// builds; this client needs none of them.
package com.google.android.gms.common.internal;

public final class d {
}
