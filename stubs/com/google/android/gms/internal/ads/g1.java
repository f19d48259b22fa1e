// Stand-in for the ads SDK class that owns the fragment l1: it holds the listener that l1 fires.
package com.google.android.gms.internal.ads;

final class g1 {
    h1 f;
}
