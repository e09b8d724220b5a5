/*
 * Shows a tab strip over a pager of information categories for the current union id.
 * initContentView binds the views and keeps the activity as context; initData opens a loading
 * dialog and requests the category titles. On success the returned list feeds an
 * InfoFragmentPagerAdapter, and the tabs are linked to the pager; on error only the dialog is
 * closed. A tap on ll_search opens the search screen, and onDestroyView releases the bindings.
 */
package com.elrenor.ghej.ui.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.InfoFragmentPagerAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.ConsultationTitle;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.utils.JumpUtil;

import retrofit2.Call;

public class InfoFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set in initContentView and used in onDestroyView, so initContentView must have run before
     * the view is destroyed.
     */
    Unbinder unbinder;

    private Context mContext;
    private InfoFragmentPagerAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to come before loadData's callback touches viewPager or tabLayout.
        unbinder = ButterKnife.bind(this, mRootView);
        mContext = getActivity();
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        Call<BaseResponse<ConsultationTitle>> call =
                RequestUtil.getApiService().getConsultationTitle(AppConfig.getUnionId());
        call.enqueue(new BasesCallBack<ConsultationTitle>() {

            @Override
            protected void onSuccess(ConsultationTitle data, boolean cache) {
                // The dialog is closed before the isAdded check so it goes away even when the
                // answer is then ignored.
                dismissProgressDialog();
                // An answer after the fragment has left its screen finds its views unbound.
                if (!isAdded()) {
                    return;
                }
                if (data != null) {
                    // The child fragment manager is used because the pages live inside this
                    // fragment rather than in the activity.
                    adapter = new InfoFragmentPagerAdapter(
                            getChildFragmentManager(), mContext, data.getDataList()
                    );
                    viewPager.setAdapter(adapter);
                    // setupWithViewPager builds the tabs from the adapter's pages and keeps tab
                    // selection and paging in step.
                    tabLayout.setupWithViewPager(viewPager);
                    // Fixed mode spreads the tabs across the width instead of letting them scroll.
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }

            @Override
            protected void onError(String error_code, String error_msg) {
                // On failure the pager is left without an adapter, so no tabs appear.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_search)
    public void search() {
        JumpUtil.jumpToSearchFromInfo(getActivity());
    }
}
