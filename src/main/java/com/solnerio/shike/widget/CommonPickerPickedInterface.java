/*
 * Callback that receives the chosen option's text and its index, 0 or 1 as CommonPickerView passes
 * them.
 */
package com.solnerio.shike.widget;

public interface CommonPickerPickedInterface {
    void pickerPicked(String text, int Id);
}
