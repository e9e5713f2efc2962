package ir.tapsell.sdk.sentry.model.stacktrace;

import json.JsonField;

/**
 * One frame of a Sentry stack trace (trace.StackTrace).
 */
public final class StackFrameModel {
    @JsonField("filename")
    private String filename;
    @JsonField("function")
    private String function;
    @JsonField("lineno")
    private int lineno;
    @JsonField("module")
    private String module;
    @JsonField("in_app")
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
