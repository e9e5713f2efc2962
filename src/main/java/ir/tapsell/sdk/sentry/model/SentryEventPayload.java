/*
 * The JSON body of one Sentry event. Gson writes each field under its SerializedName, and a
 * default Gson leaves fields that were never set, and so are still null, out of the output. The
 * Builder fills a single instance step by step and returns it from build().
 */
package ir.tapsell.sdk.sentry.model;

import exceptions.ExceptionsPayload;
import ir.tapsell.sdk.sentry.model.message.MessageInterface;
import ir.tapsell.sdk.sentry.model.sdk.SDKInterface;
import com.google.gson.annotations.SerializedName;
import reports.DeviceReport;

/**
 * A Sentry event as the store endpoint takes it.
 */
public final class SentryEventPayload {
    @SerializedName("event_id")
    private String eventId;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("platform")
    private String platform;
    /**
     * Takes the string form, such as EventLevel.ERROR.getValue(), not the enum itself.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("sdk")
    private SDKInterface sdk;
    @SerializedName("exception")
    private ExceptionsPayload exception;
    /**
     * The device report is written as is under the contexts key.
     */
    @SerializedName("contexts")
    private DeviceReport contexts;
    @SerializedName("message")
    private MessageInterface message;
    @SerializedName("tags")
    private TagsModel tags;

    /**
     * build() returns the same object every time, so a setter called after build() still changes
     * an event already handed out. Use a new Builder for each event.
     */
    public static final class Builder {
        private final SentryEventPayload event = new SentryEventPayload();

        public Builder setEventID(String eventId) {
            event.eventId = eventId;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            event.timestamp = timestamp;
            return this;
        }

        public Builder setPlatform(String platform) {
            event.platform = platform;
            return this;
        }

        public Builder setLevel(String level) {
            event.level = level;
            return this;
        }

        public Builder setSdk(SDKInterface sdk) {
            event.sdk = sdk;
            return this;
        }

        public Builder setException(ExceptionsPayload exception) {
            event.exception = exception;
            return this;
        }

        public Builder setContexts(DeviceReport contexts) {
            event.contexts = contexts;
            return this;
        }

        public Builder setMessage(MessageInterface message) {
            event.message = message;
            return this;
        }

        public Builder setTags(TagsModel tags) {
            event.tags = tags;
            return this;
        }

        public SentryEventPayload build() {
            return event;
        }
    }
}
