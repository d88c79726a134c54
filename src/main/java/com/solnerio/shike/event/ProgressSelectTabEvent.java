package com.solnerio.shike.event;

/**
 * Selects a tab (0 to 3) of the progress tab layout.
 */
public class ProgressSelectTabEvent {
    private int tab;

    public ProgressSelectTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
