package com.google.android.gms.internal.ads;

import java.util.Map;

final class l1 implements com.google.android.gms.ads.internal.gmsg.e0 {
  private final g1 owner;

  l1(g1 owner) {
    this.owner = owner;
  }

  /**
   *  Forwards the message to the owner's listener.
   */
  @Override
  public final void zza(Object ignore, Map parameters) {
    // Parameters are ignored; any message just fires the owner's listener.
    owner.f.w2();
  }
}
