package com.solnerio.shike.event;

/**
 * Posted when a web page asks to open the photo album; type is the page's album type.
 */
public class OpenAlbumEvent {
    private String type;
    private String path;

    public OpenAlbumEvent(String type, String path) {
        this.type = type;
        this.path = path;
    }
}
