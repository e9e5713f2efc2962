/*
 * Wraps a Sentry event's free text as a JSON object with one message key; the Builder fills and
 * returns a single instance.
 */
package ir.tapsell.sdk.sentry.model.message;

import com.google.gson.annotations.SerializedName;

/**
 * A Sentry event's message.
 */
public final class MessageInterface {
    @SerializedName("message")
    private String message;

    public static final class Builder {
        private final MessageInterface message = new MessageInterface();

        public Builder setMessage(String text) {
            message.message = text;
            return this;
        }

        public MessageInterface build() {
            return message;
        }
    }
}
