/*
 * Names the client that sent an event, as the name and version of the event's sdk object. Unset
 * values stay null, and a default Gson leaves them out.
 */
package ir.tapsell.sdk.sentry.model.sdk;

import com.google.gson.annotations.SerializedName;

/**
 * The client that sent a Sentry event.
 */
public final class SDKInterface {
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;

    public static final class Builder {
        private final SDKInterface sdk = new SDKInterface();

        public Builder setName(String name) {
            sdk.name = name;
            return this;
        }

        public Builder setVersion(String version) {
            sdk.version = version;
            return this;
        }

        public SDKInterface build() {
            return sdk;
        }
    }
}
