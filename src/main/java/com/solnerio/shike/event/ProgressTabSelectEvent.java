package com.solnerio.shike.event;

/**
 * Switches the progress tab's pager to page tab (0 to 3).
 */
public class ProgressTabSelectEvent {
    private int tab;

    public ProgressTabSelectEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
