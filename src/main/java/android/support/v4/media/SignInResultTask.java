/*
 * Carries a sign-in response to a service; run does not read kind and always casts service to
 * ConnectionService and response to zak before calling onSignInResult.
 */
package android.support.v4.media;

import connection.ConnectionService;

import com.google.android.gms.signin.internal.zak;

/**
 * Merged runnable; kind 6 hands a sign-in response to its ConnectionService.
 */
public final class SignInResultTask implements Runnable {
    public final int kind;
    public final Object service;
    public final Object response;

    public SignInResultTask(int kind, Object service, Object response) {
        this.kind = kind;
        this.service = service;
        this.response = response;
    }

    @Override
    public final void run() {
        ((ConnectionService) service).onSignInResult((zak) response);
    }
}
