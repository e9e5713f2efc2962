package ir.tapsell.sdk;

/**
 * The SDK build's number (version 4.9.0, info.SdkInfo.getSdkVersion), sent in error logs and
 * crash events.
 */
public final class BuildConstants {
    /**
     * This is 4.9.0 written without dots; update both together.
     */
    public static final int versionCode = 490;

    private BuildConstants() {
    }
}
