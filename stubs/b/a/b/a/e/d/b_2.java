// Stand-in for Play services' base of a Binder stub: it checks the interface token of each call
// and hands the call to a(...); a call that a(...) leaves goes to Binder.
package b.a.b.a.e.d;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends Binder implements IInterface {

  protected b_2(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  protected abstract boolean a(int code, Parcel in, Parcel out, int flags) throws RemoteException;

  @Override
  protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, in, out, flags);
    }
    in.enforceInterface(getInterfaceDescriptor());
    return a(code, in, out, flags) || super.onTransact(code, in, out, flags);
  }
}
