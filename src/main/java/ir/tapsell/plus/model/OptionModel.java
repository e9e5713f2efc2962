/*
 * Gson maps these fields by their SerializedName keys, so a key missing from the server's answer
 * leaves its field false, zero or null.
 */
package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * Show options of a waterfall entry.
 */
public class OptionModel {
    @SerializedName("immersive")
    public boolean immersive;
    @SerializedName("backDisabled")
    public boolean backDisabled;
    @SerializedName("rotationMode")
    public int rotationMode;
    @SerializedName("showDialog")
    public boolean showDialog;
    /**
     * The four back-dialog texts are plain strings, and any of them stays null when the server
     * leaves it out.
     */
    @SerializedName("backDialogTitle")
    public String backDialogTitle;
    @SerializedName("backDialogMessage")
    public String backDialogMessage;
    @SerializedName("backDialogPositiveButtonText")
    public String backDialogPositiveButtonText;
    @SerializedName("backDialogNegativeButtonText")
    public String backDialogNegativeButtonText;
    @SerializedName("videoBannerDeviceBackButton")
    public boolean videoBannerDeviceBackButton;
    @SerializedName("videoBannerDeviceBackButtonStartDuration")
    public int videoBannerDeviceBackButtonStartDuration;
}
