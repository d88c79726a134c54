// Stand-in for the com.bigkoo Android-PickerView library.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the picker's custom layout once it is inflated, to wire up its views. */
    void customLayout(View v);
}
