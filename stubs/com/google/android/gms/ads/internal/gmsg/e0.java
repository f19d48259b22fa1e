// Stand-in for the ads SDK's message handler interface that the fragment
// com.google.android.gms.internal.ads.l1 implements: it receives a message with its parameters.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface e0 {
    void zza(Object sender, Map parameters);
}
