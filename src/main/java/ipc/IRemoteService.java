/*
 * Common interface that both BinderProxy and BinderStub implement.
 */
package ipc;

import android.os.IInterface;

public interface IRemoteService extends IInterface {

}
