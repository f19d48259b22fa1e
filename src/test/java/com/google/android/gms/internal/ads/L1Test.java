/*
 * Expects l1.zza, given null and any one-entry map, to run the no-argument listener held in its
 * owner's field f exactly once.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

public class L1Test {

    @Test
    public void anyMessageFiresTheOwnersListener() {
        g1 owner = new g1();
        int[] fired = {0};
        owner.f = () -> fired[0]++;
        new l1(owner).zza(null, Collections.singletonMap("any", "value"));
        assertEquals(1, fired[0]);
    }
}
