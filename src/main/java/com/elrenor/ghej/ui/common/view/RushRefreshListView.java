/*
 * A paged pull-to-refresh list. A pull or a manual refresh asks the IRefreshListener for page one,
 * and reaching the last item asks for the next page while fewer than mTotal rows are loaded. The
 * caller must answer each request with onLoadFinish or onLoadFailed. mLoadingPage decides whether
 * the answer replaces or extends the adapter data, and mIsLoadingMore blocks overlapping load-more
 * requests until the answer arrives.
 */
package com.elrenor.ghej.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.ghej.adapter.BaseListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.utils.ExtendUtil;

import java.util.List;

/**
 * 分页列表：下拉刷新加载第一页，滑到底部且已加载条数少于total时加载下一页。
 * 第一页的结果替换列表，之后的页追加；空数据或出错时显示view_empty。
 */
public class RushRefreshListView<T> extends PullToRefreshListView {

    private IRefreshListener mRefreshListener;
    private BaseListAdapter<T> mAdapter;
    // 已加载到的页
    private int mCurrentPage = GlobalConstant.PageConstant.FIRST_PAGE;
    // 正在加载的页，加载结果属于这一页
    private int mLoadingPage = GlobalConstant.PageConstant.FIRST_PAGE;
    private int mTotal;
    private boolean mIsLoadingMore;

    public RushRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
        // view_empty的重新加载按钮调用setRefreshing(false)
        setOnPullEventListener(new OnPullEventListener<ListView>() {
            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView, State state, Mode direction) {
                if (state == State.MANUAL_REFRESHING) {
                    refresh();
                }
            }
        });
        setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // No load-more starts during a pull refresh. Example: with total 25 and 10 rows
                // from page 1, mLoadingPage becomes 2. Once 25 rows are loaded, no more requests
                // go out.
                if (!mIsLoadingMore && !isRefreshing() && mAdapter != null && mAdapter.getCount() < mTotal
                        && mRefreshListener != null) {
                    mIsLoadingMore = true;
                    mLoadingPage = mCurrentPage + 1;
                    mRefreshListener.onLoadMore();
                }
            }
        });
    }

    private void refresh() {
        // Clearing these makes the next result count as page one, so it replaces the list.
        mIsLoadingMore = false;
        mLoadingPage = GlobalConstant.PageConstant.FIRST_PAGE;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void setRefreshListener(IRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setAdapter(BaseListAdapter<T> adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * 点击位置为Adapter中的位置（不含列表头）
     */
    @Override
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts the list position to an adapter position: with one header view, a click
                // at position 1 is reported as 0.
                listener.onItemClick(parent, view, position - getRefreshableView().getHeaderViewsCount(), id);
            }
        });
    }

    /**
     * 一页数据加载完成
     *
     * @param total 总条数
     */
    public void onLoadFinish(List<T> pageData, int total) {
        // mTotal is updated even when no adapter is set, so later load-more checks use the latest
        // total.
        mTotal = total;
        if (mAdapter != null) {
            if (mLoadingPage == GlobalConstant.PageConstant.FIRST_PAGE) {
                mAdapter.setData(pageData);
            } else {
                mAdapter.addData(pageData);
            }
            if (mAdapter.getCount() == 0) {
                ExtendUtil.resetEmptyView(this, false);
            }
        }
        // The page becomes current only after its data is in the adapter. Resetting mLoadingPage
        // makes any result that arrives unasked count as a first page.
        mCurrentPage = mLoadingPage;
        mLoadingPage = GlobalConstant.PageConstant.FIRST_PAGE;
        mIsLoadingMore = false;
        onRefreshComplete();
    }

    /**
     * @param isError true请求出错（显示重新加载），false无数据
     */
    public void onLoadFailed(boolean isError) {
        // Only a no-data answer to a first-page request clears the rows. An error, or a failed
        // later page, keeps the rows already shown.
        if (!isError && mLoadingPage == GlobalConstant.PageConstant.FIRST_PAGE && mAdapter != null) {
            mAdapter.setData(null);
        }
        mLoadingPage = GlobalConstant.PageConstant.FIRST_PAGE;
        mIsLoadingMore = false;
        onRefreshComplete();
        ExtendUtil.resetEmptyView(this, isError);
    }

    /**
     * Returns the last page whose result has arrived. While a next page is loading, it still
     * returns the previous page.
     */
    public int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * 清空数据，回到第一页
     */
    public void reset() {
        // Does not call onRefreshComplete or change the empty view; it only drops the data and the
        // paging state.
        mCurrentPage = GlobalConstant.PageConstant.FIRST_PAGE;
        mLoadingPage = GlobalConstant.PageConstant.FIRST_PAGE;
        mTotal = 0;
        mIsLoadingMore = false;
        if (mAdapter != null) {
            mAdapter.setData(null);
        }
    }
}
