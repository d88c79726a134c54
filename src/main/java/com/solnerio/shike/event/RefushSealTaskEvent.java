package com.solnerio.shike.event;

/**
 * Carries a search word to the sale-goods screen, which reloads its list with it.
 */
public class RefushSealTaskEvent {
    private String name;

    public RefushSealTaskEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
