/*
 * Callback that a filter panel invokes once an item is picked, passing the filter type.
 */
package com.elrenor.ghej.ui.view.filter;

/**
 * 筛选面板选中一项后回调
 */
public interface OnFilterDoneListener {
    void onFilterDone(int filterType);
}
