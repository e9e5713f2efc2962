/*
 * Abstract service-side Binder base for IRemoteService implementations.
 */
package ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IRemoteService, IInterface {

    public static final int NO_FLAGS = 0;

}
