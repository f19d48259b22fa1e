/*
 * Registers a Binder for the common service's bind intent, builds a client with new c().a(...),
 * connects it, and runs a call through it to read the resulting Status code. RemoteService answers
 * over a raw transaction by calling back with 7, and LocalService, built on b_2, answers 3 inside
 * the process. The tests check which object w() gives back and which status each path yields,
 * including when connect() was never called.
 */
package com.google.android.gms.common.internal.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The common-service client, bound through the host to a service of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class CommonServiceTest {
    private static final String SERVICE = "com.google.android.gms.common.internal.service.ICommonService";

    /** The Play-services app's common service in another process: it reports its code to the callback. */
    private static final class RemoteService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
            // Reads the request in the order the caller wrote it: the interface token, then the
            // callback binder. It then calls the callback with transaction 1 and the int 7.
            in.enforceInterface(SERVICE);
            IBinder callback = in.readStrongBinder();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.common.internal.service.ICommonCallbacks");
            data.writeInt(7);
            callback.transact(1, data, reply, 0);
            // readException throws if the callback side wrote an exception into its reply, so a
            // failing callback surfaces here.
            reply.readException();
            out.writeNoException();
            return true;
        }
    }

    /** The same service in this process. */
    private static final class LocalService extends b.a.b.a.e.d.b_2 implements m {
        /**
         * b_2 calls attachInterface with SERVICE, so queryLocalInterface on this binder returns
         * this same object. That is why the test expects w() to be the service instance itself.
         */
        LocalService() {
            super(SERVICE);
        }

        @Override
        public void a(k callback) {
            callback.f(3);
        }

        @Override
        protected boolean a(int code, Parcel in, Parcel out, int flags) {
            // Returning false hands any raw transaction to Binder's default handling in
            // b_2.onTransact, so status 3 can only come from the direct a(k) call.
            return false;
        }
    }

    private static j client() {
        Application app = RuntimeEnvironment.getApplication();
        return (j) new c().a(app, Looper.getMainLooper(), new d(), null, null, null);
    }

    private static j connected(IBinder service) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.common.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "CommonService"), service);
        j client = client();
        client.connect();
        // Idling the main looper runs the connection callback that binding queued, so the client
        // is connected before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    private static int statusOfCallOn(j client) {
        f call = new f(new e(), null);
        call.b(client);
        return ((Status) call.c()).getStatusCode();
    }

    @Test
    public void callThroughARemoteServiceGetsTheStatusItReports() {
        j client = connected(new RemoteService());
        assertTrue(client.w() instanceof n);
        // RemoteService sends 7 to its callback, so this shows the value made the round trip
        // through the Binder transactions.
        assertEquals(7, statusOfCallOn(client));
    }

    @Test
    public void localServiceIsUsedDirectlyAndNoBinderGivesNoService() {
        LocalService service = new LocalService();
        j client = connected(service);
        assertSame(service, client.w());
        assertEquals(3, statusOfCallOn(client));
        // A null binder passed to a(IBinder) must give null.
        assertNull(client.a((IBinder) null));
    }

    @Test
    public void callBeforeConnectingFailsWithAFailureStatus() {
        j client = client();
        // Without connect(), w() must throw, yet the call must still finish and report status 8
        // rather than throw.
        assertThrows(IllegalStateException.class, client::w);
        assertEquals(8, statusOfCallOn(client));
    }
}
