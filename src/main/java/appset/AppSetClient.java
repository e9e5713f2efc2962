/*
 * A Google Play services API client for the app-set ID. The static API descriptor ties the client
 * builder to AppSetServiceClient's key. getAppSetIdInfo first checks Play services availability;
 * if that succeeds, it issues a read call whose work is a task object built from this client and
 * which declares that it needs the zze.zza feature. The context and availability checker passed to
 * the constructor are kept for that check.
 */
package appset;

import android.content.Context;

import com.bumptech.glide.load.data.AdNetworkManager;
import com.bumptech.glide.load.data.mediastore.AppSetClientBuilder;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClient extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    /**
     * Created once in the static block and shared by every instance.
     */
    public static final Api<Api.ApiOptions.NoOptions> API;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    static {
        API = new Api<>("AppSet.API", new AppSetClientBuilder(), new Api.ClientKey<AppSetServiceClient>());
    }

    public AppSetClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    /**
     * The service call is made only when the availability check returns 0. Any other result yields
     * a task that has already failed with an ApiException, and the service is never contacted.
     */
    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // 212800000 is the same minimum version that AppSetServiceClient returns from
        // getMinApkVersion.
        int status = availability.isGooglePlayServicesAvailable(context, 212800000);
        if(status == ConnectionResult.SUCCESS) {
            TaskApiCall.Builder taskBuilder = TaskApiCall.builder();
            taskBuilder.setFeatures(new Feature[]{zze.zza});
            taskBuilder.run(new AdNetworkManager(4, this));
            taskBuilder.setAutoResolveMissingFeatures(false);
            taskBuilder.setMethodKey(27601);
            // doRead returns a task that is still pending, so callers must attach listeners rather
            // than read a result straight away.
            return this.doRead(taskBuilder.build());
        } else {
            // Every non-zero availability result maps to the same API_NOT_CONNECTED status, so the
            // original availability code is not passed on.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
        }
    }
}
