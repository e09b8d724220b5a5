/*
 * Fills one page of the information pager with a pull-to-refresh list of entries for one
 * navigation id. newInstance puts the type and navigation id into the arguments. initContentView
 * binds the list, sets its divider and adapter, and registers this fragment for refresh and
 * load-more. initData, onRefresh and onLoadMore all go through loadData with a page number, and
 * its answer reaches the list either as rows plus a total or as a failure.
 */
package com.elrenor.ghej.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.InfoListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.info.ConsultationList;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class InfoPageFragment extends BaseFragment implements IRefreshListener {

    public static final String NAV_ID = "NAV_ID";
    public static final String ARG_PAGE = "ARG_PAGE";
    Unbinder unbinder;
    private int mType;
    @BindView(R.id.lv_refresh)
    RushRefreshListView<ConsultationList.DataListBean> mListView;
    private InfoListAdapter mAdapter;

    private String mNavId;
    private Activity mActivity;
    /**
     * One instance shared by every newInstance call in the process.
     */
    private static InfoPageFragment fragment;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_refresh_info;
    }

    public static InfoPageFragment newInstance(int type, String navId) {
        // The shared instance is returned whenever its ARG_PAGE equals type, whatever navId is:
        // newInstance(1, "a") then newInstance(1, "b") gives back the first fragment with NAV_ID
        // still "a", while newInstance(2, "b") replaces it with a new one.
        if (fragment == null || fragment.getArguments().getInt(ARG_PAGE) != type) {
            Bundle args = new Bundle();
            args.putInt(ARG_PAGE, type);
            args.putString(NAV_ID, navId);
            fragment = new InfoPageFragment();
            fragment.setArguments(args);
            // The type is also kept on the instance, beside the copy in the arguments.
            fragment.mType = type;
        }
        return fragment;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, mRootView);
        // The arguments set by newInstance are read here, so the fragment has to be created
        // through that method.
        mNavId = getArguments().getString(NAV_ID);
        // One dp is converted to pixels for the gap between rows.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(getActivity(), 1));
        mListView.setRefreshListener(this);
        mAdapter = new InfoListAdapter(getActivity(), mNavId);
        mListView.setAdapter(mAdapter);
        // The adapter handles item taps as well as supplying the rows.
        mListView.setOnItemClickListener(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request always asks for the first page; later pages come from onLoadMore.
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<ConsultationList>> call =
                RequestUtil.getApiService().getConsultationList(mNavId, page + "", "");
        // Refresh and load-more both end here, and the list receives the result through
        // onLoadFinish or onLoadFailed.
        call.enqueue(new BasesCallBack<ConsultationList>() {

            @Override
            protected void onSuccess(ConsultationList data, boolean cache) {
                // An answer after the pager has destroyed this page finds its list unbound.
                if (!isAdded()) {
                    return;
                }
                if (data != null && data.getDataList() != null) {
                    // total arrives as text; a missing or unreadable total counts as 0.
                    mListView.onLoadFinish(data.getDataList(), NumberUtil.getInteger(data.getTotal(), 0));
                } else {
                    // A reply without a data list is reported with false, while a failed request
                    // below passes true, so the list can tell the two cases apart.
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String error_code, String error_msg) {
                // Also keeps the toast from using mActivity once the page has been detached.
                if (!isAdded()) {
                    return;
                }
                mListView.onLoadFailed(true);
                Toast.makeText(mActivity, error_msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // The next page is one past the list's current page; if the list reports page 2, page 3 is
        // requested.
        loadData(mListView.getCurrentPage() + 1);
    }
}
