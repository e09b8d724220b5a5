/*
 * Lists the user's remarks page by page in a RushRefreshListView, with this activity as the list's
 * refresh listener. initData shows a loading dialog and requests the first page. Pull-to-refresh
 * asks for the first page again, and load-more asks for the page after the list's current one.
 * Every request goes through loadData. Its callback dismisses the dialog, then hands the list
 * either the items with their total or a failure flag.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.MyRemarkAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.MyRemarkData;
import com.elrenor.ghej.model.product.MyRemarkItem;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * @brief 我的评价
 */
public class MyRemarkActivity extends BaseActivity implements IRefreshListener {

    /**
     * The list owns paging state; getCurrentPage is read from it when more data is requested.
     */
    private RushRefreshListView<MyRemarkItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.person_my_remark);
        mListView = findViewById(R.id.lv_list);
        // Registering before setting the adapter means refresh and load-more gestures call back
        // into onRefresh and onLoadMore below.
        mListView.setRefreshListener(this);
        mListView.setAdapter(new MyRemarkAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the first load shows the dialog; the callback dismisses it on every response,
        // including refreshes that never showed one.
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        // The page number travels to the API as a string, so page 1 is sent as "1".
        Call<BaseResponse<MyRemarkData>> call = RequestUtil.getApiService().getMyRemarkData(String.valueOf(page));
        call.enqueue(new BasesCallBack<MyRemarkData>() {
            @Override
            protected void onSuccess(MyRemarkData data, boolean cache) {
                dismissProgressDialog();
                // A missing body, missing list or empty list all report failure with false, unlike
                // the network error path, which passes true.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                    return;
                }
                // The total arrives as a field that NumberUtil.getInteger converts, with 0 passed
                // as its fallback.
                mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
            }

            @Override
            protected void onError(String retCode, String retInfo) {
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
        // If the list reports page 2, this requests page 3; the list decides when this is called.
        loadData(mListView.getCurrentPage() + 1);
    }
}
