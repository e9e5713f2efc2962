/*
 * A background job that DeviceInfoProvider starts on its own thread to fetch one device identifier
 * and cache it in MediationPreferences. The mode fixed at construction chooses which identifier to
 * fetch. Fetch failures are swallowed, so the stored values stay as they were.
 */
package app.deviceinfo;

import helpers.AppSetIdFetcher;

import app.billing2.BillingLogger;
import app.billing2.TaggedCode;

import android.content.Context;
import android.content.SharedPreferences;

import ir.tapsell.plus.MediationPreferences;

import okio.AdvertisingIdFetcher;

public final class AdIdFetchTask implements Runnable {
    public final int mode;
    public final Context context;

    public AdIdFetchTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    // Mode 0 fetches the advertising id, any other mode the app set id.
    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                try {
                    // The fetched advertising id arrives in tagOrHandler, and the
                    // limit-ad-tracking flag arrives in recycling.
                    BillingLogger adInfo = AdvertisingIdFetcher.getAdvertisingIdInfo(context);
                    // Storage is left untouched when the fetched id is null or empty, so
                    // DeviceInfoProvider starts this fetch again on its next collect.
                    if (!ir.tapsell.plus.MediationHelper.isNullOrEmpty((String) adInfo.tagOrHandler)) {
                        MediationPreferences.getInstance().putString("advertising-client-id", (String) adInfo.tagOrHandler);
                        MediationPreferences storage = MediationPreferences.getInstance();
                        // The flag is written only together with a non-empty id, so both keys are
                        // set in the same run.
                        boolean limitAdTracking = adInfo.recycling;
                        SharedPreferences.Editor editor = storage.getPreferences().edit();
                        editor.putBoolean("limit-ad-tracking-enabled", limitAdTracking);
                        editor.apply();
                    }
                    return;
                } catch (Throwable ignored) {
                    // Any Throwable, Errors included, ends the task quietly, and storage stays
                    // unchanged.
                    return;
                }
            default:
                try {
                    // The app set id arrives in label and its scope in code. Nothing is stored
                    // when the label is null or empty, so the next collect tries again.
                    TaggedCode appSetInfo = AppSetIdFetcher.fetch(context);
                    if (!ir.tapsell.plus.MediationHelper.isNullOrEmpty(appSetInfo.label)) {
                        MediationPreferences storage = MediationPreferences.getInstance();
                        String id = appSetInfo.label;
                        storage.putString("app-set-id", id);
                        MediationPreferences scopeStorage = MediationPreferences.getInstance();
                        int scope = appSetInfo.code;
                        SharedPreferences.Editor editor = scopeStorage.getPreferences().edit();
                        editor.putInt("app-set-scope", scope);
                        editor.apply();
                    }
                    return;
                } catch (Exception ignored) {
                    // This branch catches only Exceptions, so an Error thrown while fetching the
                    // app set id is not caught here.
                    return;
                }
        }
    }
}
