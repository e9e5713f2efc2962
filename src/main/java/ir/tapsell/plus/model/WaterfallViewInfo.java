package ir.tapsell.plus.model;

import json.JsonField;

/**
 * One waterfall entry in an event report: when its last step happened, its network and status.
 */
public class WaterfallViewInfo {
    @JsonField("timestamp")
    private Long timestamp;
    @JsonField("adNetwork")
    private AdNetworkEnum adNetwork;
    @JsonField("status")
    private WaterfallItemStatus status;
    @JsonField("message")
    private String message;
    @JsonField("errorCode")
    private Integer errorCode;

    public static final class WaterfallViewInfoBuilder {
        private final WaterfallViewInfo info = new WaterfallViewInfo();

        public static WaterfallViewInfoBuilder aWaterfallViewInfo(Long timestamp, AdNetworkEnum adNetwork,
                                                                  WaterfallItemStatus status) {
            WaterfallViewInfoBuilder builder = new WaterfallViewInfoBuilder();
            builder.info.timestamp = timestamp;
            builder.info.adNetwork = adNetwork;
            builder.info.status = status;
            return builder;
        }

        public WaterfallViewInfoBuilder withMessage(String message) {
            info.message = message;
            return this;
        }

        public WaterfallViewInfoBuilder withErrorCode(Integer errorCode) {
            info.errorCode = errorCode;
            return this;
        }

        public WaterfallViewInfo build() {
            return info;
        }
    }
}
