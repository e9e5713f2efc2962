/*
 * Binder interface that declares no methods of its own.
 */
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
