// Stand-in for the com.androidkun PullToRefreshRecyclerView library.
package com.androidkun.callback;

public interface PullToRefreshListener {
    void onRefresh();

    void onLoadMore();
}
