package app.core;

import app.api.ResultBase;

/**
 * Adds nothing to ResultBase, so it can be used wherever ResultBase is expected.
 */
public interface ResultHolder extends ResultBase {
}
