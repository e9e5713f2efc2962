/*
 * Sentry event levels; ERROR is written as its lowercase name through getValue().
 */
package ir.tapsell.sdk.sentry;

/**
 * A Sentry event's level.
 */
public enum EventLevel {
    ERROR("error");

    private final String value;

    EventLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
