/*
 * Lists the user's favourite shops in a pull-to-refresh list, page by page. The list and the
 * ShopRecommendAdapter are bound in initContentView, and initData asks for page one. Refresh
 * restarts at page one, while load-more asks for the list's current page plus one. Each response
 * either passes the shops and the total count to the list, or reports a failure: false for an
 * empty or missing page, true for a failed request.
 */
package com.elrenor.ghej.ui.fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ShopRecommendAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.OtherStoreData;
import com.elrenor.ghej.model.usercenter.MyFavoriteShopData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class FavoriteShopFragment extends BaseFragment implements IRefreshListener {
    @BindView(R.id.lv_refresh)
    RushRefreshListView<OtherStoreData.OtherStoreItem> mListView;
    private ShopRecommendAdapter mShopAdapter;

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
        mShopAdapter = new ShopRecommendAdapter(getActivity());
        mListView.setAdapter(mShopAdapter);
        // The adapter also handles taps on shop rows.
        mListView.setOnItemClickListener(mShopAdapter);
    }

    @Override
    protected void initData() {
        // The first load happens here, after initContentView has wired the list.
        super.initData();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * Sends the page as a string, so page 2 goes out as "2".
     */
    private void loadData(int page) {
        Call<BaseResponse<MyFavoriteShopData>> call = RequestUtil.getApiService()
                .getFavoriteStoreData(String.valueOf(page));
        call.enqueue(new BasesCallBack<MyFavoriteShopData>() {
            @Override
            protected void onSuccess(MyFavoriteShopData data, boolean fromCache) {
                // An absent or empty list is treated as a failure with the flag false.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    // The total is parsed by NumberUtil.getInteger with 0 as the fallback value.
                    mListView.onLoadFinish(data.dataList, NumberUtil
                            .getInteger(data.total, 0));
                } else {
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                // Request errors pass true, which tells them apart from an empty result.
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
        // For example, with page 1 current this requests page 2.
        loadData(mListView.getCurrentPage() + 1);
    }
}
