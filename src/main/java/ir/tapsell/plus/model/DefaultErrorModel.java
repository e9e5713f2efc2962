package ir.tapsell.plus.model;

import json.JsonField;

/**
 * Error body of a failed server call.
 */
public class DefaultErrorModel {
    @JsonField("message")
    public String message;
}
