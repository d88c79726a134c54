// Stand-in for the com.androidkun PullToRefreshRecyclerView library.
package com.androidkun;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidkun.callback.PullToRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A RecyclerView whose adapter is shown as: a refresh row (position 0, visible while refreshing),
 * the header views, the adapter's rows (or the empty view when it has none), then the footer views.
 * Pulling down at the top by more than the limit height calls onRefresh; scrolling to the end
 * calls onLoadMore when loading more is enabled.
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = TYPE_REFRESH + 1;
    private static final int TYPE_EMPTY = TYPE_REFRESH + 10000;
    private static final int TYPE_FOOTER = TYPE_REFRESH + 20000;
    private static final int TYPE_OWN_END = TYPE_REFRESH + 30000;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private final TextView mRefreshView;
    private View mEmptyView;
    private PullToRefreshListener mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mShowLastRefreshTime;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private int mRefreshLimitHeight;
    private String mLastRefreshTime;
    private float mDownY = -1;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshView = new TextView(context);
        mRefreshView.setGravity(Gravity.CENTER);
        mRefreshView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mRefreshView.setPadding(0, pad, 0, pad);
        showRefreshRow(false);
        mRefreshLimitHeight = (int) (60 * getResources().getDisplayMetrics().density);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && mLoadingMoreEnabled && !mLoadingMore && !mRefreshing && mListener != null
                        && !canScrollVertically(1)) {
                    // Only the flag is set here and the listener called; this stub adds no loading
                    // footer row at the list's end, unlike the library, which shows one while more
                    // items load.
                    mLoadingMore = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
    }

    public void addFooterView(View view) {
        mFooters.add(view);
    }

    public void setEmptyView(View view) {
        mEmptyView = view;
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void displayLastRefreshTime(boolean display) {
        mShowLastRefreshTime = display;
    }

    public void setRefreshLimitHeight(int height) {
        mRefreshLimitHeight = height;
    }

    /** Starts a refresh: shows the refresh row and calls the listener's onRefresh. */
    public void onRefresh() {
        mRefreshing = true;
        mRefreshView.setText(mShowLastRefreshTime && mLastRefreshTime != null ? "正在刷新...  上次更新 " + mLastRefreshTime : "正在刷新...");
        showRefreshRow(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void setRefreshComplete() {
        mRefreshing = false;
        mLastRefreshTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        showRefreshRow(false);
    }

    /** The refresh row is always in the list; it has no height while no refresh runs. */
    private void showRefreshRow(boolean show) {
        ViewGroup.LayoutParams lp = mRefreshView.getLayoutParams();
        lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        mRefreshView.setLayoutParams(lp);
    }

    public void setLoadMoreComplete() {
        mLoadingMore = false;
    }

    public void setLoadMoreFail() {
        mLoadingMore = false;
    }

    /** The list shows its first row (the refresh row) at its top edge. */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || (getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mDownY < 0)) {
            mDownY = atTop() ? e.getY() : -1;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // In this stub the refresh row stays at zero height during the pull, and only the
            // distance between the first touch at the top and the release is checked against the
            // limit height; the library's refresh header instead grows with the finger while
            // pulling.
            if (action == MotionEvent.ACTION_UP && mDownY >= 0 && mPullRefreshEnabled && !mRefreshing
                    && e.getY() - mDownY > mRefreshLimitHeight) {
                onRefresh();
            }
            mDownY = -1;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mInner;

        WrapAdapter(Adapter inner) {
            mInner = inner;
            mInner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        /** View type of the row at position when it is one of this view's own rows, else 0. */
        private int ownType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            int p = position - 1;
            if (p < mHeaders.size()) {
                return TYPE_HEADER + p;
            }
            p -= mHeaders.size();
            if (p < middleCount()) {
                return mInner.getItemCount() == 0 ? TYPE_EMPTY : 0;
            }
            return TYPE_FOOTER + p - middleCount();
        }

        private View ownView(int type) {
            if (type == TYPE_REFRESH) {
                return mRefreshView;
            } else if (type == TYPE_EMPTY) {
                return mEmptyView;
            } else if (type >= TYPE_FOOTER) {
                return mFooters.get(type - TYPE_FOOTER);
            }
            return mHeaders.get(type - TYPE_HEADER);
        }

        private int middleCount() {
            return mInner.getItemCount() == 0 && mEmptyView != null ? 1 : mInner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return 1 + mHeaders.size() + middleCount() + mFooters.size();
        }

        @Override
        public int getItemViewType(int position) {
            int type = ownType(position);
            return type != 0 ? type : mInner.getItemViewType(position - 1 - mHeaders.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType < TYPE_OWN_END) {
                View view = ownView(viewType);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder.getItemViewType() >= TYPE_OWN_END) {
                mInner.onBindViewHolder(holder, position - 1 - mHeaders.size());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.onAttachedToRecyclerView(recyclerView);
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) < TYPE_OWN_END ? grid.getSpanCount() : old.getSpanSize(position);
                    }
                });
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            mInner.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (holder.getItemViewType() < TYPE_OWN_END && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
