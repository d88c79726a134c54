/*
 * Mutable holder for one photo choice: a title, a URL, raw bytes and a bitString, each with a
 * getter and setter.
 */
package com.solnerio.shike.model;

public class SelectPhotoBean {
    private String title;
    private String url;
    private byte[] bytes;
    private String bitString;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Stores the array reference itself, so later writes to the caller's array show through
     * getBytes.
     */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getBitString() {
        return bitString;
    }

    public void setBitString(String bitString) {
        this.bitString = bitString;
    }
}
