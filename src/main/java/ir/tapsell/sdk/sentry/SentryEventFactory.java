/*
 * Builds Sentry event payloads that describe a message or a Throwable, together with device, app,
 * OS and SDK context read from the Android system. buildMessageEvent and buildExceptionEvent share
 * the same steps: a random event id, a timestamp, the platform, the level, the SDK interface, the
 * contexts and the tags. The exception variant also adds an exception interface and takes its
 * message from the throwable. Several helpers fall back to null, an empty string or false when a
 * system lookup fails.
 */
package ir.tapsell.sdk.sentry;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.text.format.Time;

import data.OsData;
import exceptions.ExceptionData;
import exceptions.ExceptionDetail;
import exceptions.ExceptionsPayload;
import ir.tapsell.sdk.BuildConstants;
import ir.tapsell.sdk.info.SdkInfo;
import ir.tapsell.sdk.sentry.model.SentryEventPayload;
import ir.tapsell.sdk.sentry.model.TagsModel;
import ir.tapsell.sdk.sentry.model.message.MessageInterface;
import ir.tapsell.sdk.sentry.model.sdk.SDKInterface;
import ir.tapsell.sdk.sentry.model.stacktrace.StackFrameModel;
import reports.AppInfo;
import reports.DeviceData;
import reports.DeviceInfo;
import reports.DeviceReport;
import reports.OsInfo;
import reports.ReportParams;
import sdk.SdkData;
import trace.StackTrace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

public class SentryEventFactory {

    /**
     * Collects device facts from Build constants, resources and system services, then wraps them
     * and adds memory figures through fillMemory.
     */
    private DeviceInfo buildDevice(Context context) {
        DeviceData device = new DeviceData();
        String model = Build.MODEL;
        device.name = model;
        device.orientation = getOrientation(context);
        // isEmulator returns null when reading a Build field fails; comparing with Boolean.TRUE
        // turns that into false instead of unboxing null.
        device.simulator = Boolean.TRUE.equals(isEmulator());
        device.modelId = Build.ID;
        device.manufacturer = Build.MANUFACTURER;
        device.online = isOnline(context);
        device.model = model;
        device.brand = Build.BRAND;
        device.charging = isCharging(context);
        device.batteryLevel = getBatteryLevel(context);
        device.screenDensity = context.getResources().getDisplayMetrics().density;
        device.screenDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Stores the device's default time zone id as the platform reports it.
        device.timezone = Time.getCurrentTimezone();
        DeviceInfo contextModel = new DeviceInfo(device);
        fillMemory(contextModel, context);
        return contextModel;
    }

    private String getOrientation(Context context) {
        try {
            int orientation = context.getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    return "portrait";
                case Configuration.ORIENTATION_LANDSCAPE:
                    return "landscape";
            }

            // Any other value gives null, and an exception gives the empty string.
            return null;
        } catch (Exception e) {
            return "";
        }
    }

    private boolean isCharging(Context context) {
        // A null receiver returns the sticky battery intent without registering anything, or null.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) return false;
        // The -1 default marks a missing status extra and matches neither case, so it counts as
        // not charging.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        // A full battery that is still plugged in also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    private float getBatteryLevel(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) batteryStatus = new Intent();
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Scales the raw level to a percentage: level 45 with scale 50 gives 90.0. The float cast
        // keeps the fraction, so level 1 of scale 3 gives 33.333332.
        return 100 * level / (float) scale;
    }

    private boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Reports online only when an active network exists and is connected; with no active
        // network, the result is false.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The event platform is reported as java, which matches the Java client named in
     * buildSdkInterface.
     */
    private String getPlatform() {
        return "java";
    }

    private String getTimestamp() {
        // Formats the current local time with a numeric zone offset such as +0330, using English
        // so the digits stay Latin whatever the device locale.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(
                Calendar.getInstance().getTime());
    }

    /**
     * Builds a message-only event; unlike buildExceptionEvent, it sets no exception interface.
     */
    public SentryEventPayload buildMessageEvent(Context context, String message, EventLevel sentryLevel) {
        return new SentryEventPayload.Builder()
                .setEventID(generateEventId())
                .setTimestamp(getTimestamp())
                .setPlatform(getPlatform())
                .setLevel(sentryLevel.getValue())
                .setSdk(buildSdkInterface())
                .setContexts(buildContexts(context))
                .setMessage(new MessageInterface.Builder().setMessage(message).build())
                .setTags(buildTags(context))
                .build();
    }

    /**
     * The message comes from getErrorMessage, so it is taken from the cause when the throwable has
     * one.
     */
    public SentryEventPayload buildExceptionEvent(Context context, Throwable throwable, EventLevel sentryLevel) {
        return new SentryEventPayload.Builder()
                .setEventID(generateEventId())
                .setTimestamp(getTimestamp())
                .setPlatform(getPlatform())
                .setLevel(sentryLevel.getValue())
                .setSdk(buildSdkInterface())
                .setException(buildExceptionInterface(throwable))
                .setContexts(buildContexts(context))
                .setMessage(new MessageInterface.Builder().setMessage(getErrorMessage(throwable)).build())
                .setTags(buildTags(context)).build();
    }

    private DeviceReport buildContexts(Context context) {
        // Gathers the four context sections into one ReportParams before wrapping them;
        // buildAppContext fills a separate ReportParams of its own.
        ReportParams contexts = new ReportParams();
        contexts.device = buildDevice(context);
        contexts.app = buildAppContext(context);
        contexts.os = buildOsContext();
        contexts.sdkInfo = buildSdkContext();
        return new DeviceReport(contexts);
    }

    private TagsModel buildTags(Context context) {
        TagsModel result;
        try {
            // Flags 0 asks for no optional package data, which is enough to read the target SDK
            // level from applicationInfo.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = new TagsModel.Builder()
                    .setAppID(context.getPackageName())
                    .setAppTarget(packageInfo.applicationInfo.targetSdkVersion)
                    .setBrand(Build.BRAND)
                    .setSdkPlatform("android")
                    .setSdkVersion("4.9.0")
                    .build();
        } catch (PackageManager.NameNotFoundException ignored) {
            // Without package info, the tags leave out the app target but keep the other fields.
            result = new TagsModel.Builder()
                    .setAppID(context.getPackageName())
                    .setBrand(Build.BRAND)
                    .setSdkPlatform("android")
                    .setSdkVersion("4.9.0")
                    .build();
        }
        return result;
    }

    /**
     * Version name, build type and platform are fixed strings; only the version code and plugin
     * version are read at run time.
     */
    private reports.SdkInfo buildSdkContext() {
        SdkData sdk = new SdkData();
        sdk.versionName = "4.9.0";
        sdk.versionCode = BuildConstants.versionCode;
        sdk.buildType = "release";
        sdk.pluginVersion = SdkInfo.getPluginVersion();
        sdk.platform = "android";
        return new reports.SdkInfo(sdk);
    }

    /**
     * Wraps a single exception entry, so causes below the first level are not listed.
     */
    private ExceptionsPayload buildExceptionInterface(Throwable e) {
        ArrayList<ExceptionDetail> exceptions = new ArrayList<>();
        exceptions.add(buildExceptionModel(e));
        com.bumptech.glide.load.data.AdNetworkManager values = new com.bumptech.glide.load.data.AdNetworkManager();
        values.exceptions = exceptions;
        return new ExceptionsPayload(values);
    }

    private ExceptionDetail buildExceptionModel(Throwable e) {
        String errorType;
        String errorMessage;
        // Looks only one level down. For a RuntimeException that wraps an IOException, the type,
        // message and frames all come from the IOException, and any deeper cause is ignored.
        if (e.getCause() == null) {
            errorType = e.getClass().getCanonicalName();
            errorMessage = e.getMessage();
        } else {
            errorType = e.getCause().getClass().getCanonicalName();
            errorMessage = e.getCause().getMessage();
        }
        ExceptionData exception = new ExceptionData();
        exception.type = errorType;
        exception.value = errorMessage;
        exception.stackTrace = buildStackTrace(e);
        return new ExceptionDetail(exception);
    }

    private String generateEventId() {
        // A random UUID string with hyphens, 36 characters long.
        return UUID.randomUUID().toString();
    }

    private String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Uses only the non-localized label; an app whose label is a string resource has none, so
        // its name comes out as the empty string.
        CharSequence appName = applicationInfo.nonLocalizedLabel;
        if (appName != null) {
            return appName.toString();
        } else {
            return "";
        }
    }

    private String getAppVersion(Context context) {
        String version;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Only versionName is read from the result; a package that can't be found gives the
            // empty string.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return version;
    }

    private StackTrace buildStackTrace(Throwable e) {
        StackTraceElement[] stackTraceElements;
        // Follows the same one-level cause rule as buildExceptionModel, so the frames match the
        // reported type.
        if (e.getCause() == null) {
            stackTraceElements = e.getStackTrace();
        } else {
            stackTraceElements = e.getCause().getStackTrace();
        }
        ArrayList<StackFrameModel> frames = new ArrayList<>();
        for (StackTraceElement element : stackTraceElements) {
            StackFrameModel frame = new StackFrameModel.Builder()
                    .setFilename(element.getFileName())
                    .setFunction(element.getMethodName())
                    .setLineno(element.getLineNumber())
                    .setModule(element.getClassName())
                    .setInApp(SentryManager.isSdkFrame(element))
                    .build();
            frames.add(frame);
        }
        // Sentry lists frames oldest first; Java lists the newest first.
        Collections.reverse(frames);
        return new StackTrace(frames);
    }

    private String getErrorMessage(Throwable e) {
        String errorMessage;
        if (e.getCause() == null) {
            errorMessage = e.getMessage();
        } else {
            errorMessage = e.getCause().getMessage();
        }
        return errorMessage;
    }

    private void fillMemory(DeviceInfo contextModel, Context context) {
        // When the memory lookup fails, the three memory fields are left unset rather than set to
        // zero.
        ActivityManager.MemoryInfo memoryInfo = getMemoryInfo(context);
        if (memoryInfo != null) {
            contextModel.setFreeMemory(memoryInfo.availMem);
            contextModel.setMemorySize(memoryInfo.totalMem);
            contextModel.setLowMemory(memoryInfo.lowMemory);
        }
    }

    private ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo;
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            memoryInfo = new ActivityManager.MemoryInfo();
            // Fills the passed object in place; any exception, such as a missing service, makes
            // the method return null.
            activityManager.getMemoryInfo(memoryInfo);
        } catch (Exception e) {
            return null;
        }

        return memoryInfo;
    }

    /**
     * App name, package name and version go into a new ReportParams, with empty strings used when
     * a lookup fails.
     */
    private AppInfo buildAppContext(Context context) {
        ReportParams app = new ReportParams();
        app.appName = getAppName(context);
        app.app = context.getPackageName();
        app.appVersion = getAppVersion(context);
        return new AppInfo(app);
    }

    /**
     * A fixed client name and version are reported as the sending SDK, whatever this SDK's own
     * version is.
     */
    private SDKInterface buildSdkInterface() {
        return new SDKInterface.Builder()
                .setName("sentry.java")
                .setVersion("1.7.14")
                .build();
    }

    private OsInfo buildOsContext() {
        OsData os = new OsData();
        os.build = Build.DISPLAY;
        os.name = "Android";
        os.version = Build.VERSION.RELEASE;
        os.rooted = isRooted();
        // On Android, the os.version system property holds the Linux kernel release.
        os.kernelVersion = System.getProperty("os.version");
        return new OsInfo(os);
    }

    private Boolean isEmulator() {
        try {
            String fingerPrint = Build.FINGERPRINT;
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            String brand = Build.BRAND;
            String device = Build.DEVICE;
            String product = Build.PRODUCT;
            // Any one of these Build markers is enough to report an emulator, for example a
            // fingerprint that starts with generic or a model that contains google_sdk.
            return (fingerPrint.startsWith("generic") || fingerPrint.startsWith("unknown")
                    || model.contains("google_sdk")
                    || model.contains("Emulator")
                    || model.contains("Android SDK built for x86")
                    || manufacturer.contains("Genymotion")
                    || (brand.startsWith("generic") && device.startsWith("generic"))
                    || "google_sdk".equals(product));
        } catch (Exception e) {
            // A null Build field makes a check throw, and null then means the answer is unknown.
            return null;
        }

    }

    private boolean isRooted() {
        // get from build info
        String buildTags = Build.TAGS;
        // A build signed with test keys counts as rooted without any file check.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        // check for known su binaries and superuser apps
        String[] paths = {"/data/local/bin/su", "/data/local/su", "/data/local/xbin/su", "/sbin/su", "/su/bin",
                "/su/bin/su", "/system/app/SuperSU", "/system/app/SuperSU.apk", "/system/app/Superuser",
                "/system/app/Superuser.apk", "/system/bin/failsafe/su", "/system/bin/su", "/system/sd/xbin/su",
                "/system/xbin/daemonsu", "/system/xbin/su"};
        for (String path : paths) {
            // An error checking one path, such as a security exception, is ignored so the
            // remaining paths are still checked.
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        // Reached only when the tags lack test-keys and none of the paths exist.
        return false;
    }
}
