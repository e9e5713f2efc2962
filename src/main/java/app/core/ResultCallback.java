package app.core;

import app.api.ResultSink;

/**
 * Adds nothing to ResultSink, so it can be used wherever ResultSink is expected.
 */
public interface ResultCallback extends ResultSink {
}
