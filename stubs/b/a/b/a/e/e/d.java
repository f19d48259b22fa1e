// Stand-in for Play services' Handler, under the name that the fragments use: it runs what is
// posted to it on the looper it is given.
package b.a.b.a.e.e;

import android.os.Handler;
import android.os.Looper;

public class d extends Handler {

  public d(Looper looper) {
    super(looper);
  }
}
