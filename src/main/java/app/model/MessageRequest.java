package app.model;

import com.bumptech.glide.manager.f_2;

import java.util.List;

import json.JsonField;

/**
 * JSON body with "message" and "params", taken from the a and b fields of f_2.
 */
public class MessageRequest {

    @JsonField(value="message")
    private String message;
    @JsonField(value="params")
    private List<String> params;


    public MessageRequest(f_2 cpOnMessage) {
        super();
        // Throws ClassCastException if a is not a String or b is not a List.
        this.message = (String) cpOnMessage.a;
        this.params = (List) cpOnMessage.b;
    }
}
