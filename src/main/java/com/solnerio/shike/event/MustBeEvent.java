package com.solnerio.shike.event;

/**
 * Message for the must-be screens: the tag names the receiver (a fragment type or "tab"), the
 * message carries the filter string or the tab index, or null.
 */
public class MustBeEvent {
    private Object message;
    private String tag;

    public MustBeEvent(Object message, String tag) {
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
