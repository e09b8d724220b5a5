/*
 * Shows the user's withdrawal records as a paged pull-to-refresh list. initData loads the first
 * page under a loading dialog. Pulling to refresh reloads the first page, and reaching the end
 * asks for the list's current page plus one. Each response goes to the list view, either as the
 * items with the total count or as a failure flag that tells an empty result apart from a request
 * error.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.WithdrawListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.WithDrawData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * @brief 提现明细
 */
public class WithdrawListActivity extends BaseActivity implements IRefreshListener {

    private WithdrawListAdapter mWithdrawAdapter;

    @BindView(R.id.lv_list)
    RushRefreshListView<WithDrawData.WithdrawItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.withdraw_detail);

        // Sets a 5 dp gap between rows, converted to pixels for this screen.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);

        mWithdrawAdapter = new WithdrawListAdapter(this);
        mListView.setAdapter(mWithdrawAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadWithDrawData(GlobalConstant.PageConstant.FIRST_PAGE);
    }


    /**
     * 提现明细
     */
    private void loadWithDrawData(int page) {
        // The page number is sent to the server as a string.
        Call<BaseResponse<WithDrawData>> call = RequestUtil.getApiService().getWithDrawData(String.valueOf(page));
        call.enqueue(new BasesCallBack<WithDrawData>() {
            @Override
            protected void onSuccess(WithDrawData data, boolean cache) {
                dismissProgressDialog();
                mListView.onRefreshComplete();

                // An empty or missing page is reported with false, and a failed request below with
                // true, so the list can tell no data apart from an error.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                    return;
                }

                // total is passed along with the items and falls back to 0 when
                // NumberUtil.getInteger cannot read it.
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
        loadWithDrawData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Relies on the list view tracking the page it last loaded; for example, a current page of
        // 2 requests page 3.
        loadWithDrawData(mListView.getCurrentPage() + 1);
    }
}
