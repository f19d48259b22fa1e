// Stand-in for the ads SDK listener held in g1's field f, which the fragment l1 fires.
package com.google.android.gms.internal.ads;

interface h1 {
    void w2();
}
