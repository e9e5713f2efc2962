package helpers;

import android.content.Context;

import app.billing2.TaggedCode;
import appset.AppSetClient;
import appset.AppSetIdProvider;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdFetcher {
    /**
     * Waits for the app's own app-set-id client, so it must run off the main thread. A failed task
     * (status 17 without Google Play services) is thrown as an ExecutionException.
     */
    public static TaggedCode fetch(Context context) throws Exception {
        AppSetIdInfo info = Tasks.await(new AppSetClient(context, GoogleApiAvailabilityLight.getInstance()).getAppSetIdInfo());
        // The id is stored before returning, so AppSetIdProvider holds it even when the caller
        // ignores the result.
        AppSetIdProvider.getInstance().appSetId = info.getId();
        return new TaggedCode(info.getId(), info.getScope());
    }
}
