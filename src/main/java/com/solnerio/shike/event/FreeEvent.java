package com.solnerio.shike.event;

/**
 * Asks the free-trial tab to select the category tab with this name.
 */
public class FreeEvent {
    private String name;

    public FreeEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
