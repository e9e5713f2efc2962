package ir.tapsell.plus.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request or impression event report.
 */
public class WaterfallReportModel {
    @SerializedName("waterfall")
    private final ArrayList<WaterfallViewInfo> waterfall;

    /**
     * Keeps the caller's list itself, so later changes to it show in the report.
     */
    public WaterfallReportModel(ArrayList<WaterfallViewInfo> waterfall) {
        this.waterfall = waterfall;
    }
}
