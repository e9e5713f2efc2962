package ir.tapsell.plus.model;

import java.util.ArrayList;

import json.JsonField;

/**
 * Body of a request or impression event report.
 */
public class WaterfallReportModel {
    @JsonField("waterfall")
    private final ArrayList<WaterfallViewInfo> waterfall;

    public WaterfallReportModel(ArrayList<WaterfallViewInfo> waterfall) {
        this.waterfall = waterfall;
    }
}
