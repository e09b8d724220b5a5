/*
 * Shows a paged, pull-to-refresh event list and opens each item as a web page. initData shows a
 * loading dialog and requests page one. The list's refresh and load-more callbacks call loadData
 * with page one or the next page. Each response either feeds the list with its items and total or
 * reports a failure. Tapping an item builds a URL from a configured base address and the item's
 * getArticleUrl value, then opens it.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.UnionEventListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.UnionListActivityBean;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class UnionEventListActivity extends BaseActivity {
    /**
     * Holds the loaded items and tracks the current page, which onLoadMore reads to pick the next
     * one.
     */
    @BindView(R.id.lv_event)
    RushRefreshListView<UnionListActivityBean.DataListBean> lvEvent;
    private UnionEventListAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_union_event_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.category_ghhd);
        // Converts a 5dp gap between rows into pixels for the divider height.
        lvEvent.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this,5));
        lvEvent.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(GlobalConstant.PageConstant.FIRST_PAGE);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the one the list last reported, e.g. page 3 when
                // getCurrentPage returns 2.
                loadData(lvEvent.getCurrentPage() + 1);
            }
        });
        mAdapter = new UnionEventListAdapter(this);
        lvEvent.setAdapter(mAdapter);

        mAdapter.setOnInfoListener(new UnionEventListAdapter.OnItemListener() {
            @Override
            public void onItemClickListener(UnionListActivityBean.DataListBean bean) {
                String baseUrl = ExtendUtil.getGhyjH5Url(UnionEventListActivity.this, R.string.ghyj_html_url);
                // Appends the item's getArticleUrl value as the articleid query parameter, e.g. a
                // value of 42 gives base + "?articleid=42".
                String url = baseUrl + "?articleid=" + bean.getArticleUrl();
                // An empty title is passed, so this screen supplies no title to the web page.
                JumpUtil.jumpToH5(UnionEventListActivity.this, "", url);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<UnionListActivityBean>> request = RequestUtil.getApiService().getUnionActivityList(
                page);
        BasesCallBack<UnionListActivityBean> callback = new BasesCallBack<UnionListActivityBean>() {

            @Override
            protected void onSuccess(UnionListActivityBean data, boolean isCache) {
                // Closes any loading dialog; refresh and load-more calls reach here too, though
                // they do not open one.
                dismissProgressDialog();
                // A null response, a null list and an empty list are all reported the same way.
                if (data == null || data.getDataList() == null ||
                        data.getDataList().isEmpty() ) {
                    lvEvent.onLoadFailed(false);
                } else {
                    // The total goes through NumberUtil with 0 as the fallback argument.
                    lvEvent.onLoadFinish(data.getDataList(), NumberUtil.getInteger(data.getTotal(), 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                // Request errors pass true, unlike the empty-data case, so the list receives a
                // different flag for the two outcomes.
                lvEvent.onLoadFailed(true);
            }
        };
        request.enqueue(callback);
    }


}
