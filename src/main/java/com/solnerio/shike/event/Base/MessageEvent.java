package com.solnerio.shike.event.Base;

/**
 * A general-purpose bus message: the tag (one of the EventTag values) says what happened, the
 * message carries its payload (a String, an Integer or null, depending on the tag).
 */
public class MessageEvent {
    private Object message;
    private String tag;

    public MessageEvent(Object message, String tag) {
        this.message = message;
        this.tag = tag;
    }

    public Object getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }
}
