/*
 * Each send builds a map of the current user id, the app's package name and the current epoch
 * milliseconds, and posts it to v2/user/activity through ApiRequests.
 */
package ir.tapsell.sdk.info.activity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.SdkSettings;
import ir.tapsell.sdk.network.preroll.ApiRequests;

/**
 * Tells the SDK's server that the user is active in this app now.
 */
public class UserActivitySender {
    private final Context context;

    public UserActivitySender(Context context) {
        this.context = context;
    }

    public void send() {
        Map<String, Object> activity = new HashMap<>();
        activity.put("userId", SdkSettings.getInstance().getUserId());
        activity.put("packageName", context.getPackageName());
        // The time is read when send runs, not at construction, so one sender can be reused for
        // later sends.
        activity.put("time", System.currentTimeMillis());
        ApiRequests.post("v2/user/activity", activity);
    }
}
