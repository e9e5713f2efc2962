/*
 * Turns a map of zone trackers into a waterfall report and posts it as JSON to a remote event
 * endpoint. reportType picks the flavour for both steps: 0 reports requests, using request error
 * fields and the request path, and any other value reports impressions, using show error fields
 * and the impression path. sendReport calls buildReport, then enqueues the POST on the shared
 * client and returns before any response, which the shared callback handles.
 */
package app.report;

import app.ads.ItemStatusResolver;
import json.JsonSerializer;
import logging.Logger;
import app.network.HttpClientHolder;

import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.WaterfallReportModel;
import ir.tapsell.plus.model.WaterfallViewInfo;
import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ReportManager extends ItemStatusResolver {

    /**
     * Only 0 selects the request report; every other value, negative included, selects the
     * impression report.
     */
    public final int reportType;

    public ReportManager(int reportType) {
        this.reportType = reportType;
    }

    /**
     * A null map yields a report with an empty list; entries with null trackers are skipped, keys
     * are ignored and items follow the map's insertion order.
     */
    public final WaterfallReportModel buildReport(LinkedHashMap zoneModelTrackers) {
        switch (reportType) {
            case 0: {
                ArrayList<WaterfallViewInfo> waterfallItems = new ArrayList<>();
                if (zoneModelTrackers != null) {
                    for (Map.Entry adNetworkEnumZoneModelTrackerEntry : (Set<Map.Entry>) zoneModelTrackers.entrySet()) {
                        ZoneModelTracker zoneModel = (ZoneModelTracker) ((Map.Entry) adNetworkEnumZoneModelTrackerEntry).getValue();
                        if (zoneModel != null) {
                            // The status is resolved first because the item's timestamp is looked
                            // up for that status.
                            WaterfallItemStatus itemStatus = getItemStatus(zoneModel);
                            waterfallItems.add(WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(getItemTimestamp(zoneModel, itemStatus), zoneModel.getAdNetworkEnum(), itemStatus).withMessage(zoneModel.getRequestErrorMessage()).withErrorCode(zoneModel.getRequestErrorCode()).build());
                        }
                    }
                }
                return new WaterfallReportModel(waterfallItems);
            }
            // Same walk with an explicit iterator, differing only in taking the show error message
            // and code.
            default: {
                ArrayList<WaterfallViewInfo> waterfallItems = new ArrayList<>();
                if (zoneModelTrackers != null) {

                    Iterator it = zoneModelTrackers.entrySet().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map.Entry adNetworkEnumZoneModelTrackerEntry = (Map.Entry) it.next();
                        ZoneModelTracker zoneModel = (ZoneModelTracker) ((Map.Entry) adNetworkEnumZoneModelTrackerEntry).getValue();
                        if (zoneModel != null) {
                            WaterfallItemStatus itemStatus = getItemStatus(zoneModel);
                            waterfallItems.add(WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(getItemTimestamp(zoneModel, itemStatus), zoneModel.getAdNetworkEnum(), itemStatus).withMessage(zoneModel.getShowErrorMessage()).withErrorCode(zoneModel.getShowErrorCode()).build());
                        }
                    }
                }
                return new WaterfallReportModel(waterfallItems);
            }
        }
    }

    public final void sendReport(String requestId, LinkedHashMap trackerMap) {
        switch (reportType) {
            case 0: {
                Logger.log(3, Logger.tag("RequestReportManager"), "sendReport() Called.", null);
                WaterfallReportModel waterfallReport = buildReport(trackerMap);
                // A null id becomes empty so replace gets a non-null argument and does not throw.
                String str = requestId == null ? "" : requestId;
                MediaType mediaType = HttpClientHolder.mediaType;
                Logger.log(4, Logger.tag("WebServices"), "sendRequestEvents() Called.", null);
                Request.Builder url = new Request.Builder().url("https://plus.tapsell.ir/event/request/{requestId}".replace("{requestId}", str));
                // The body is the report serialized to JSON with the shared media type.
                Request httpRequest = url.post(RequestBody.create(HttpClientHolder.mediaType, new JsonSerializer().toJson(waterfallReport))).build();
                // enqueue runs the call asynchronously, so failures reach only the shared callback
                // and nothing is returned to the caller.
                HttpClientHolder.client.newCall(httpRequest).enqueue(HttpClientHolder.callback);
                return;
            }
            // Mirrors the request branch but logs under a different tag and posts to the
            // impression path, with show error fields from buildReport.
            default: {
                Logger.log(3, Logger.tag("ShowReportManager"), "sendReport() Called.", null);
                WaterfallReportModel waterfallReport = buildReport(trackerMap);
                String str = requestId == null ? "" : requestId;
                MediaType mediaType = HttpClientHolder.mediaType;
                Logger.log(4, Logger.tag("WebServices"), "send report", null);
                Request.Builder url = new Request.Builder().url("https://plus.tapsell.ir/event/impression/{requestId}".replace("{requestId}", str));
                Request httpRequest = url.post(RequestBody.create(HttpClientHolder.mediaType, new JsonSerializer().toJson(waterfallReport))).build();
                HttpClientHolder.client.newCall(httpRequest).enqueue(HttpClientHolder.callback);
                return;
            }
        }
    }
}
