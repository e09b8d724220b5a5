/*
 * Shows one type of order as a paged, pull-to-refresh list and acts on single orders. loadData
 * sends the page and mType to getOrderData and hands the rows to RushRefreshListView, which calls
 * back onRefresh for page one and onLoadMore for the next page. Row buttons in OrderListAdapter
 * call back the onAction methods. Pay, remark and detail open other screens, while refund and
 * cancel call the API and then post OrderStatusChangeEvent. The event reaches every registered
 * OrderFragment through onEvent, which acts only after the view has been built.
 */
package com.elrenor.ghej.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.OrderListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.OrderStatusChangeEvent;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.OrderInput;
import com.elrenor.ghej.model.request.QueryOrderInput;
import com.elrenor.ghej.model.usercenter.OrderData;
import com.elrenor.ghej.model.usercenter.OrderItem;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.usercenter.CommitRemarkActivity;
import com.elrenor.ghej.ui.activity.usercenter.OrderDetailActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class OrderFragment extends BaseFragment implements IRefreshListener,
        OrderListAdapter.OnOrderActionListener {

    /**
     * Order type sent with every query. Only newInstance sets it; it is not read back from the
     * arguments.
     */
    private int mType;

    @BindView(R.id.lv_refresh)
    RushRefreshListView<OrderItem> mOrderListView;

    private OrderListAdapter mOrderAdapter;

    /**
     * One cached instance shared across all types, which newInstance either keeps or replaces.
     */
    private static OrderFragment fragment;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_refresh_no_header;
    }

    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Returns the cached instance when its ARG_PAGE equals type; otherwise it builds a new one and
     * caches it in its place. Example: newInstance(1) twice gives the same object, newInstance(2)
     * then replaces it, and a later newInstance(1) builds a fresh one again.
     */
    public static OrderFragment newInstance(int type) {
        if (fragment == null ||
                fragment.getArguments().getInt(ARG_PAGE) != type) {
            Bundle args = new Bundle();
            args.putInt(ARG_PAGE, type);
            fragment = new OrderFragment();
            fragment.setArguments(args);
            fragment.mType = type;
        }
        return fragment;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        // This EventBus throws when a subscriber registers twice, so unregistering first lets
        // initContentView run again on the same instance without failing.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Five dp between rows, converted to pixels for the current screen density.
        mOrderListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mOrderListView.setRefreshListener(this);
        // The adapter is created only here, after binding, so a non-null mOrderAdapter marks that
        // the list view exists; onEvent relies on this.
        mOrderAdapter = new OrderListAdapter(getActivity());
        mOrderAdapter.setOnActionListener(this);
        mOrderListView.setAdapter(mOrderAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Builds the query with the page and mType as strings and enqueues it. No progress dialog is
     * shown here, but both callbacks still dismiss one.
     */
    private void loadData(final int page) {
        QueryOrderInput input = new QueryOrderInput();
        input.page = String.valueOf(page);
        input.type = String.valueOf(mType);
        Call<BaseResponse<OrderData>> call = RequestUtil.getApiService().getOrderData(input);
        call.enqueue(new BasesCallBack<OrderData>() {
            @Override
            protected void onSuccess(OrderData data, boolean fromCache) {
                dismissProgressDialog();
                // A null body or an empty list counts as a failed load with false, while a request
                // error passes true instead. total falls back to 0 through NumberUtil.getInteger.
                if (data == null || data.dataList == null ||
                        data.dataList.isEmpty()) {
                    mOrderListView.onLoadFailed(false);
                } else {
                    mOrderListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mOrderListView.onLoadFailed(true);
            }
        });
    }

    /**
     * Refund, cancel, pay and remark change an order that other tabs hold as their own item, so
     * every list reloads its first page.
     */
    public void onEvent(OrderStatusChangeEvent event){
        // Events can arrive before initContentView has bound and filled the list; this check skips
        // the reload until then.
        if(mOrderAdapter != null){
            loadData(GlobalConstant.PageConstant.FIRST_PAGE);
        }
    }

    @Override
    public void onRefresh() {
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Asks the list for its current page and requests the next one, so after page 2 it loads
        // page 3.
        loadData(mOrderListView.getCurrentPage() + 1);
    }

    @Override
    public void onActionPay(OrderItem item) {
        // Amount and total price are parsed from strings to floats before the pay screen opens.
        JumpUtil.jumpToPayActivity(getActivity(), item.orderName,
                item.orderNum, item.shoppingType,
                NumberUtil.getFloat(item.amount), NumberUtil.getFloat(item.allPrice));
    }

    @Override
    public void onActionRefund(final OrderItem item) {
        // The dialog shown here is closed in both callbacks, whichever one the call ends in.
        showProgressDialog();
        OrderInput input = new OrderInput();
        input.orderNum = item.orderNum;
        // item is final so the callback can change its status once the server confirms.
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().refundOrder(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // The toast shows the callback's retInfo on success and on error alike.
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
                // After a refund the status is set locally to HAS_REFUND so the row redraws without a
                // new request. The event then refreshes every registered list.
                item.orderStatus = String.valueOf(GlobalConstant.OrderStatus.HAS_REFUND);
                EventBus.getDefault().post(new OrderStatusChangeEvent());
            }
            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
            }
        });
    }

    @Override
    public void onActionCancel(final OrderItem item) {
        showProgressDialog();
        OrderInput input = new OrderInput();
        input.orderNum = item.orderNum;
        // Same flow as refund, but through cancelOrder; on error the item is left unchanged.
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().cancelOrder(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getActivity(), retInfo);

                // After a cancel the status is set locally to HAS_CANCELED, followed by the same
                // redraw event as a refund.
                item.orderStatus = String.valueOf(GlobalConstant.OrderStatus.HAS_CANCELED);
                EventBus.getDefault().post(new OrderStatusChangeEvent());
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
            }
        });
    }

    @Override
    public void onActionRemark(OrderItem item) {
        // The extra keys are plain strings with no shared constant, so changing one here needs the
        // same change wherever they are read.
        Intent intent = new Intent(getActivity(), CommitRemarkActivity.class);
        intent.putExtra("product_name", item.orderName);
        intent.putExtra("shop_id", item.shopId);//店铺id
        intent.putExtra("commodity_id", item.commodityId);//商品id
        intent.putExtra("order_id", item.orderNum);//订单id
        startActivity(intent);
    }

    @Override
    public void onActionDetail(OrderItem item) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // Only the order number is passed; the detail screen gets nothing else from the row.
        intent.putExtra("order_id", item.orderNum);//订单id
        startActivity(intent);
    }
}
