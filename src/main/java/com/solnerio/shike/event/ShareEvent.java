/*
 * Value holder for the four share strings. They are set once in the constructor and then only
 * read, with no null checks.
 */
package com.solnerio.shike.event;

/**
 * What the share dialog shows: title, picture url, link url and description.
 */
public class ShareEvent {
    private String title;
    private String picurl;
    private String url;
    private String desc;

    /**
     * All four arguments are Strings, so their order matters: title, picture url, link url,
     * description.
     */
    public ShareEvent(String title, String picurl, String url, String desc) {
        this.title = title;
        this.picurl = picurl;
        this.url = url;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
