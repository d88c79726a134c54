// Stand-in for the com.androidkun PullToRefreshRecyclerView library.
package com.androidkun.callback;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
