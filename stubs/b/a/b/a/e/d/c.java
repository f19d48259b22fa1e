// Stand-in for Play services' Parcel helpers, under the name that the fragments use.
package b.a.b.a.e.d;

import android.os.IInterface;
import android.os.Parcel;

public final class c {

  /** Writes the interface's binder, or null for a null interface. */
  public static void a(Parcel parcel, IInterface value) {
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
