/*
 * Abstract bar fragment whose subclasses must supply a boolean state flag, handle a user-state
 * change and refresh on demand.
 */
package com.solnerio.shike.ui.fragment;

import com.solnerio.shike.base.BaseBarFragment;

public abstract class HomeTabFragment extends BaseBarFragment {

    protected abstract boolean getBzState();

    public abstract void userStateChanged(boolean isBz);

    public abstract void refresh();
}
