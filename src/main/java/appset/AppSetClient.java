package appset;

import appsetid.AppSetFeatures;
import appsetid.AppSetIdClient;

import availability.AvailabilityChecker;

import client.ClientKey;

import common.Handle;

import core.ApiClientBase;
import app.core.Defaults;
import app.core.MainThreadHandler;
import app.core.StatusException;

import internal.CallBuilder;

import tasks.PendingTask;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class AppSetClient extends ApiClientBase implements AppSetIdClient {
    public static final Handle API;
    public final Context context;
    public final AvailabilityChecker availability;

    static {
        com.bumptech.glide.load.data.mediastore.a_2 clientFactory = new com.bumptech.glide.load.data.mediastore.a_2();
        ClientKey options = new ClientKey(4);
        API = new Handle("AppSet.API", options, clientFactory);
    }

    public AppSetClient(Context context, AvailabilityChecker availability) {
        super(context, API, Defaults.NO_OPTIONS, MainThreadHandler.MAIN);
        this.context = context;
        this.availability = availability;
    }

    /**
     * The service call is made only when the availability check returns 0. Any other result yields
     * a task that has already failed with a StatusException, and the service is never contacted.
     */
    @Override
    public final PendingTask requestAppSetId() {
        int status = availability.checkAvailability(context, 212800000);
        if(status == 0) {
            CallBuilder taskBuilder = new CallBuilder();
            // The call is scheduled only against a service that offers the APP_SET_ID feature.
            taskBuilder.features = new Feature[]{AppSetFeatures.APP_SET_ID};
            com.bumptech.glide.load.data.b serviceGenerator = new com.bumptech.glide.load.data.b(4, this);
            taskBuilder.executor = serviceGenerator;
            taskBuilder.autoResolve = false;
            taskBuilder.methodKey = 27601;
            return this.scheduleCall(0, taskBuilder.build());
        } else {
            StatusException exception = new StatusException(new Status(17, null));
            PendingTask task = new PendingTask();
            task.setException(exception);
            return task;
        }
    }
}
