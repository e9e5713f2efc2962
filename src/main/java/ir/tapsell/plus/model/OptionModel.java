package ir.tapsell.plus.model;

import json.JsonField;

/**
 * Show options of a waterfall entry.
 */
public class OptionModel {
    @JsonField("immersive")
    public boolean immersive;
    @JsonField("backDisabled")
    public boolean backDisabled;
    @JsonField("rotationMode")
    public int rotationMode;
    @JsonField("showDialog")
    public boolean showDialog;
    @JsonField("backDialogTitle")
    public String backDialogTitle;
    @JsonField("backDialogMessage")
    public String backDialogMessage;
    @JsonField("backDialogPositiveButtonText")
    public String backDialogPositiveButtonText;
    @JsonField("backDialogNegativeButtonText")
    public String backDialogNegativeButtonText;
    @JsonField("videoBannerDeviceBackButton")
    public boolean videoBannerDeviceBackButton;
    @JsonField("videoBannerDeviceBackButtonStartDuration")
    public int videoBannerDeviceBackButtonStartDuration;
}
