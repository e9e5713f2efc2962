/*
 * One stack frame in the shape Sentry's JSON takes, filled through a Builder whose build() returns
 * the single instance it changed.
 */
package ir.tapsell.sdk.sentry.model.stacktrace;

import com.google.gson.annotations.SerializedName;

/**
 * One frame of a Sentry stack trace (trace.StackTrace).
 */
public final class StackFrameModel {
    /**
     * The string fields, unlike the primitives, are left out of the JSON while null.
     */
    @SerializedName("filename")
    private String filename;
    @SerializedName("function")
    private String function;
    /**
     * A primitive, so an unset line is written as 0 rather than left out.
     */
    @SerializedName("lineno")
    private int lineno;
    @SerializedName("module")
    private String module;
    /**
     * Likewise written as false when never set.
     */
    @SerializedName("in_app")
    private boolean inApp;

    public static final class Builder {
        private final StackFrameModel frame = new StackFrameModel();

        public Builder setFilename(String filename) {
            frame.filename = filename;
            return this;
        }

        public Builder setFunction(String function) {
            frame.function = function;
            return this;
        }

        public Builder setLineno(int lineno) {
            frame.lineno = lineno;
            return this;
        }

        public Builder setModule(String module) {
            frame.module = module;
            return this;
        }

        public Builder setInApp(boolean inApp) {
            frame.inApp = inApp;
            return this;
        }

        public StackFrameModel build() {
            return frame;
        }
    }
}
