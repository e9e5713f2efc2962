package app.core;

import app.connect.ClientOwner;

import java.util.Set;

/**
 * Raw Set types mean the element type of scopes is not checked when compiling.
 */
public interface ClientSession {
    void attach(ClientOwner owner, Set scopes);

    Set getScopes();

    void onMessage(String message);

    int getVersion();

    void release();

    boolean isReady();
}
