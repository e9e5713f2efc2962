package com.bumptech.glide.manager;

/**
 * Input of app.model.MessageRequest: a is the message, b its parameter list.
 */
public final class f_2 {
    /**
     * Both fields start null and are untyped, so a reader must cast them.
     */
    public Object a;
    public Object b;
}
