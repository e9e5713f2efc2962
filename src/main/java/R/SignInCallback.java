/*
 * A client session callback that either receives the connected service interface or is cancelled.
 */
package R;

import app.core.ClientSession;
import app.service.ServiceInterface;

public interface SignInCallback extends ClientSession {
    void deliverResult(ServiceInterface serviceInterface);

    void onCancel();
}
