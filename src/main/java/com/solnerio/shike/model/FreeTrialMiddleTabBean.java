/*
 * Plain mutable tab item: a title to show, a selected flag and a value string; all three have
 * setters, and selected starts false.
 */
package com.solnerio.shike.model;

public class FreeTrialMiddleTabBean {
    private String title;
    private boolean selected;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
