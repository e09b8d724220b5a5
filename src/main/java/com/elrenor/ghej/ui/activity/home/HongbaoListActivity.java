/*
 * Shows a paged list of coupons for the current city code and lets the user claim one through a
 * confirmation dialog. The list view drives paging through onRefresh and onLoadMore, and both go
 * through loadData, which hands each page to the view or reports an empty or failed load. Tapping
 * an item's receive action stores its position and opens a reused CouponReceiveDialog. Confirming
 * there sends the claim request, and on success the adapter marks the stored position as received.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.HongbaoListAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.CouponItem;
import com.elrenor.ghej.model.home.HongbaoData;
import com.elrenor.ghej.model.request.CouponReceiveInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.dialog.CouponReceiveDialog;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * 红包列表页
 */
public class HongbaoListActivity extends BaseActivity implements IRefreshListener, HongbaoListAdapter.OnReceiveClickListener, CouponReceiveDialog.OnCouponReceiveListener {

    @BindView(R.id.lv_list)
    RushRefreshListView<CouponItem> mListView;
    private HongbaoListAdapter mAdapter;
    private CouponReceiveDialog mReceiveDialog;
    /**
     * Set in onReceiveClick before the dialog opens and read back in onCouponReceive's success
     * callback to mark that row.
     */
    private int mReceivingPosition; // 正在领取的优惠券

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.hongbao_list);
        // The 5 dp divider is converted to pixels for the current screen density.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);
        mAdapter = new HongbaoListAdapter(this);
        mAdapter.setOnReceiveClickListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * Fetches one page. A null or empty list calls onLoadFailed(false), while an error response
     * calls onLoadFailed(true), so the flag separates the two cases. The total count is parsed
     * with 0 as its fallback.
     */
    private void loadData(int page) {
        Call<BaseResponse<HongbaoData>> call = RequestUtil.getApiService().getHongbaoList(String.valueOf(page), AppConfig.getCityCode());
        call.enqueue(new BasesCallBack<HongbaoData>() {
            protected void onSuccess(HongbaoData data, boolean fromCache) {
                dismissProgressDialog();
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
            }
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh shows the progress dialog, but load-more does not.
        showProgressDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Requests the page one past the list view's current page.
        loadData(mListView.getCurrentPage() + 1);
    }

    @Override
    public void onReceiveClick(int position, CouponItem item) {
        // A null item is ignored, and no dialog opens.
        if (item != null) {
            mReceivingPosition = position;
            // The dialog is built once and reused for later taps; its listener is attached only
            // when it is created.
            if (mReceiveDialog == null) {
                mReceiveDialog = new CouponReceiveDialog(this);
                mReceiveDialog.setOnCouponReceiveListener(this);
            }
            mReceiveDialog.setData(item);
            mReceiveDialog.show();
        }
    }

    @Override
    public void onCouponReceive(CouponItem item) {
        showProgressDialog();
        // The claim request carries only the coupon's ticketId.
        final CouponReceiveInput input = new CouponReceiveInput();
        input.ticketId = item.ticketId;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().receiveHongbao(input);
        call.enqueue(new BasesCallBack<Void>() {
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // On success the dialog closes and the stored row is marked received; on error the
                // dialog stays open and only a toast is shown.
                mReceiveDialog.dismiss();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                mAdapter.setCouponReceived(mReceivingPosition);
            }
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }
}
