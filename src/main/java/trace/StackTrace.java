package trace;

import java.util.List;

import ir.tapsell.sdk.sentry.model.stacktrace.StackFrameModel;
import json.JsonField;

/**
 * The stack trace of a reported exception (ExceptionDetail), its frames oldest first.
 */
public class StackTrace {
    @JsonField("frames")
    private final List<StackFrameModel> frames;

    public StackTrace(List<StackFrameModel> frames) {
        this.frames = frames;
    }
}
