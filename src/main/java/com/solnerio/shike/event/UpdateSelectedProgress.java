/*
 * Carries one int index in a public field, with no range check.
 */
package com.solnerio.shike.event;

public class UpdateSelectedProgress {
    public int index;

    public UpdateSelectedProgress(int index) {
        this.index = index;
    }
}
