package trace;

import java.util.List;

import ir.tapsell.sdk.sentry.model.stacktrace.StackFrameModel;
import com.google.gson.annotations.SerializedName;

/**
 * The stack trace of a reported exception (ExceptionDetail), its frames oldest first.
 */
public class StackTrace {
    @SerializedName("frames")
    private final List<StackFrameModel> frames;

    /**
     * The list is kept as given, not copied, so later changes to it show in the JSON.
     */
    public StackTrace(List<StackFrameModel> frames) {
        this.frames = frames;
    }
}
