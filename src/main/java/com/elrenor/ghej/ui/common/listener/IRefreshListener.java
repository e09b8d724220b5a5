/*
 * Two paging callbacks; implementers reload the first page or append the next one.
 */
package com.elrenor.ghej.ui.common.listener;

/**
 * 列表下拉刷新（第一页）与上拉加载更多（下一页）
 */
public interface IRefreshListener {

    void onRefresh();

    void onLoadMore();
}
