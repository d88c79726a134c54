// Stand-in for the com.scwang SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
