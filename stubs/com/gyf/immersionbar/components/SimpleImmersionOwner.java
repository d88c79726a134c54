// Stand-in for the com.gyf ImmersionBar library.
package com.gyf.immersionbar.components;

public interface SimpleImmersionOwner {
    void initImmersionBar();
}
