/*
 * Declares a session that is attached with an account accessor and scope set, reports its scopes,
 * version and readiness, receives messages and is released.
 */
package app.core;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ClientSession {
    void attach(IAccountAccessor owner, Set scopes);

    Set getScopes();

    void onMessage(String message);

    int getVersion();

    void release();

    boolean isReady();
}
