// Stand-in for the common API's implementation, which owns the call f.
package com.google.android.gms.common.internal.x;

final class e {
}
