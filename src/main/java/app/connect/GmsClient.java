/*
 * Connection state shared by the ResultCallbackBase subclasses, which hold a reference to it and
 * read and update these fields.
 */
package app.connect;

import android.os.Handler;

import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connection state that the service connection callbacks read and update; its handler receives
 * their messages.
 */
public class GmsClient {
    /**
     * Two separate monitor objects, final so every holder synchronizes on the same instance;
     * sequence is an atomic counter that can be incremented without either lock.
     */
    public final Object lock = new Object();
    public final Object brokerLock = new Object();
    public final AtomicInteger sequence = new AtomicInteger();
    public final Handler handler;
    public final BaseGmsClient.ConnectionProgressReportCallbacks connectionFailedListener;
    public int state;
    public boolean shouldRetry;
    public GmsServiceBroker broker;

    public GmsClient(Handler handler, BaseGmsClient.ConnectionProgressReportCallbacks connectionFailedListener) {
        this.handler = handler;
        this.connectionFailedListener = connectionFailedListener;
    }
}
