// Stand-in for the com.flyco FlycoTabLayout library.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and the icons shown when selected and unselected (0 for none). */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
