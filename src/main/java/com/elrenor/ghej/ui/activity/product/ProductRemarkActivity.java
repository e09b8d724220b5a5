/*
 * Shows every user remark on one shop or activity as a paged pull-to-refresh list. initData shows
 * a loading dialog and requests the first page; onRefresh reloads it and onLoadMore asks for the
 * page after the list's current one, both through loadData. Each response either hands the page
 * and its total count to the list or reports a failure, and the list view tracks which page is
 * current.
 */
package com.elrenor.ghej.ui.activity.product;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.UserRemarkAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.ProductRemarkData;
import com.elrenor.ghej.model.product.UserRemarkItem;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * 商家或活动的全部评价，分页。product_type："0" 商家，"1" 活动
 */
public class ProductRemarkActivity extends BaseActivity implements IRefreshListener {

    private String mProductId;
    /**
     * Read with getStringExtra, so the caller must put it as a string; it is passed to the server
     * unchanged.
     */
    private String mProductType;
    private RushRefreshListView<UserRemarkItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_title_refresh;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductId = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_ID);
        mProductType = getIntent().getStringExtra(GlobalConstant.IntentConstant.PRODUCT_TYPE);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.user_remark);
        mListView = findViewById(R.id.lv_refresh);
        mListView.setRefreshListener(this);
        mListView.setAdapter(new UserRemarkAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<ProductRemarkData>> call = RequestUtil.getApiService()
                .getProductRemark(String.valueOf(page), mProductType, mProductId);
        call.enqueue(new BasesCallBack<ProductRemarkData>() {
            @Override
            protected void onSuccess(ProductRemarkData data, boolean fromCache) {
                dismissProgressDialog();
                // A null body, a null list or an empty list all count as no data and are reported
                // with false; a failed request reports true instead.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    // total is parsed with 0 as the fallback value passed in.
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                } else {
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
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
        // If the list is on page 2, this requests page 3; the page number is sent as a string.
        loadData(mListView.getCurrentPage() + 1);
    }
}
