/*
 * Shows the user's coupons as a paged, refreshable list with 15 dp side margins and 5 dp gaps
 * between items. initData shows a loading dialog and fetches page one. Refresh reloads page one
 * and load-more fetches the page after the list's current one. Every response closes the dialog
 * and hands the list either the coupons with the server total or a failure signal.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.CouponListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.CouponData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class MyCouponActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.lv_list)
    RushRefreshListView<CouponData.CouponItem> mListView;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.coupon);
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);
        // The cast below requires the list's layout params to be RelativeLayout.LayoutParams,
        // meaning the list sits in a RelativeLayout in activity_refresh. Any other parent makes
        // this line throw ClassCastException.
        int padding = ExtendUtil.dip2px(this, 15);
        ((RelativeLayout.LayoutParams) mListView.getLayoutParams()).setMargins(padding, 0, padding, 0);
        mListView.setAdapter(new CouponListAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog appears only for the first load. Refresh and load-more rely on the list's own
        // indicator, and both still call the dismiss method.
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int pageIndex) {
        Call<BaseResponse<CouponData>> call = RequestUtil.getApiService().getMyCouponData(String.valueOf(pageIndex));
        call.enqueue(new BasesCallBack<CouponData>() {
            @Override
            protected void onSuccess(CouponData data,boolean isFromCache) {
                // Dismissing comes first in both callbacks, so the dialog closes whether the page
                // has data or not.
                dismissProgressDialog();
                // An empty or missing list reports false, while a request error reports true. Both
                // leave the current items to the list.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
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
        // With page 3 loaded, this requests page 4.
        loadData(mListView.getCurrentPage() + 1);
    }
}
