package android.support.v4.media;

import connection.ConnectionService;

import com.google.android.gms.signin.internal.zak;

/**
 * Merged runnable; kind 6 hands a sign-in response (c) to its ConnectionService (b).
 */
public final class i_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public i_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        ((ConnectionService) b).onSignInResult((zak) c);
    }
}
