/*
 * Builds one reported waterfall entry for serialization; the static factory sets the three
 * required fields, and the message and error code can then be chained on before build.
 */
package ir.tapsell.plus.model;

import com.google.gson.annotations.SerializedName;

/**
 * One waterfall entry in an event report: when its last step happened, its network and status.
 */
public class WaterfallViewInfo {
    /**
     * Boxed types let absent values stay null, which Gson's default settings leave out of the
     * JSON.
     */
    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("adNetwork")
    private AdNetworkEnum adNetwork;
    @SerializedName("status")
    private WaterfallItemStatus status;
    @SerializedName("message")
    private String message;
    @SerializedName("errorCode")
    private Integer errorCode;

    public static final class WaterfallViewInfoBuilder {
        /**
         * build returns this same instance and not a copy, so a with call made after build also
         * changes an info already handed out.
         */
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
