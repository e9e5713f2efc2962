/*
 * Holds the settings for showing a fullscreen ad, one field per setter. There are no getters: the
 * fields are package-private, and a field that is never set keeps its Java default (false, 0 or
 * null).
 */
package ir.tapsell.sdk;

/**
 * How the player shows a fullscreen ad.
 */
public class TapsellShowOptions {
    boolean immersiveMode;
    boolean backDisabled;
    /**
     * A plain int with no range check here, so any value given is stored as it is.
     */
    int rotationMode;
    boolean showDialog;
    /**
     * The four dialog texts stay null unless their setters are called; each one is set on its own,
     * independent of showDialog.
     */
    String warnBackPressedDialogTitle;
    String warnBackPressedDialogMessage;
    String warnBackPressedDialogPositiveButtonText;
    String warnBackPressedDialogNegativeButtonText;
    boolean videoBannerDeviceBackButton;
    /**
     * Stored as given, with no check on sign or range.
     */
    int videoBannerDeviceBackButtonStartDuration;

    /**
     * Setters return void, so calls cannot be chained, and a later call overwrites the earlier
     * value.
     */
    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setBackDisabled(boolean backDisabled) {
        this.backDisabled = backDisabled;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setWarnBackPressedDialogTitle(String title) {
        this.warnBackPressedDialogTitle = title;
    }

    public void setWarnBackPressedDialogMessage(String message) {
        this.warnBackPressedDialogMessage = message;
    }

    public void setWarnBackPressedDialogPositiveButtonText(String text) {
        this.warnBackPressedDialogPositiveButtonText = text;
    }

    public void setWarnBackPressedDialogNegativeButtonText(String text) {
        this.warnBackPressedDialogNegativeButtonText = text;
    }

    public void setVideoBannerDeviceBackButton(boolean enabled) {
        this.videoBannerDeviceBackButton = enabled;
    }

    public void setVideoBannerDeviceBackButtonStartDuration(int duration) {
        this.videoBannerDeviceBackButtonStartDuration = duration;
    }
}
