/*
 * Lists the user's favourite activities in a pull-to-refresh list, one page at a time. initData
 * requests page one, refresh requests page one again, and load-more requests the page after the
 * list's current one. Each response hands the list either the page's items with the total count,
 * or a failure flag: false when the page is missing or empty, true when the request fails. The
 * adapter acts both as the list's adapter and as its item click listener.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.FavoriteActivityAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.HomeGuessLikeData;
import com.elrenor.ghej.model.home.HomeGuessLikeItem;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class FavoriteActivityFragment extends BaseFragment implements IRefreshListener {
    @BindView(R.id.lv_refresh)
    RushRefreshListView<HomeGuessLikeItem> mListView;
    private FavoriteActivityAdapter mActivityAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_refresh_no_header;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        mListView.getRefreshableView()
                .setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mListView.setRefreshListener(this);
        mActivityAdapter = new FavoriteActivityAdapter(getActivity());
        mListView.setAdapter(mActivityAdapter);
        mListView.setOnItemClickListener(mActivityAdapter);
    }

    /**
     * The first request is made here, after initContentView has bound mListView and attached the
     * adapter.
     */
    @Override
    protected void initData() {
        super.initData();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * The page number is sent as a string, for example "1" for the first page.
     */
    private void loadData(int page) {
        Call<BaseResponse<HomeGuessLikeData>> call = RequestUtil.getApiService()
                .getFavoriteActivityData(String.valueOf(page));
        call.enqueue(new BasesCallBack<HomeGuessLikeData>() {
            @Override
            protected void onSuccess(HomeGuessLikeData data, boolean fromCache) {
                // No data, a null list or an empty list all end in onLoadFailed(false). A failed
                // request ends in onLoadFailed(true) instead.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    // The total goes through NumberUtil.getInteger with 0 as the fallback value.
                    mListView.onLoadFinish(data.dataList, NumberUtil
                            .getInteger(data.total, 0));
                } else {
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // For example, with page 4 current this asks for page 5.
        loadData(mListView.getCurrentPage() + 1);
    }
}
