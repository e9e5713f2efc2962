/*
 * Gson request body holding a message string and a list of params, taken from fields a and b of
 * the given f_2.
 */
package app.model;

import com.bumptech.glide.manager.f_2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageRequest {

    @SerializedName(value="message")
    private String message;
    @SerializedName(value="params")
    private List<String> params;


    public MessageRequest(f_2 cpOnMessage) {
        super();
        this.message = (String) cpOnMessage.a;
        this.params = (List) cpOnMessage.b;
    }
}
