/*
 * Shows a paged list of stores narrowed by area, category and sort, which the user picks in a
 * drop-down filter panel. Tapping any of the three group title views opens or closes the shared
 * FilterGroupView. When the panel reports done, its ids feed loadStoreData, which asks for page
 * one again; pull-to-refresh does the same, and load-more asks for the page after the list's
 * current one. A ChangeCityEvent from EventBus resets the panel and reloads page one; registration
 * happens after the views are bound, and onDestroy unregisters. The map and search buttons open
 * other screens.
 */
package com.elrenor.ghej.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ProductListAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.event.ChangeCityEvent;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.StoreItem;
import com.elrenor.ghej.model.product.StoreListData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.MapActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.ui.view.filter.FilterGroupTextView;
import com.elrenor.ghej.ui.view.filter.FilterGroupView;
import com.elrenor.ghej.ui.view.filter.OnFilterDoneListener;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * Fragment 分类
 */
public class CategoryFragment extends BaseFragment
        implements FilterGroupTextView.OnFilterGroupTextClickListener, IRefreshListener, OnFilterDoneListener {
    /**
     * Tag used only by the log call in onFilterDone.
     */
    private static final String TAG = CategoryFragment.class.getSimpleName();
    @BindView(R.id.gtv_district)
    FilterGroupTextView mGroupDistrictTextView;
    @BindView(R.id.gtv_category)
    FilterGroupTextView mGroupCategoryTextView;
    @BindView(R.id.gtv_sort)
    FilterGroupTextView mGroupSortTextView;
    @BindView(R.id.fgv_filter)
    FilterGroupView mFilterGroupView;
    /**
     * Receives each loaded page through onLoadFinish and reports the current page number that
     * onLoadMore builds on.
     */
    @BindView(R.id.lv_product)
    RushRefreshListView<StoreItem> mPullToRefreshListView;
    private ProductListAdapter mProductAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must come first, because initFilterView and everything below dereference the
        // bound fields.
        ButterKnife.bind(this, mRootView);
        initFilterView();
        // Without this registration onEvent(ChangeCityEvent) is never delivered; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);

        mPullToRefreshListView.getRefreshableView()
                .setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mPullToRefreshListView.setRefreshListener(this);
        mProductAdapter = new ProductListAdapter(getActivity());
        // The same adapter serves as both the row source and the row click handler.
        mPullToRefreshListView.setOnItemClickListener(mProductAdapter);
        mPullToRefreshListView.setAdapter(mProductAdapter);
        // Only this first load shows the dialog; loads started by events, filters, refresh or
        // load-more do not.
        showLoadingDialog();
        loadStoreData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * Each title starts collapsed and carries its group type, so that onFilterGroupTextClick knows
     * which group to open. All three are then handed to the panel, and the panel's done callback
     * comes back to onFilterDone.
     */
    private void initFilterView() {
        mGroupDistrictTextView.setTitle(getString(R.string.filter_district));
        mGroupDistrictTextView.setExpand(false);
        mGroupDistrictTextView.setGroupType(GlobalConstant.FilterType.TYPE_DISTRICT);
        mGroupDistrictTextView.setOnFilterGroupTextClickListener(this);

        mGroupCategoryTextView.setTitle(getString(R.string.filter_category));
        mGroupCategoryTextView.setExpand(false);
        mGroupCategoryTextView.setGroupType(GlobalConstant.FilterType.TYPE_CATEGORY);
        mGroupCategoryTextView.setOnFilterGroupTextClickListener(this);

        mGroupSortTextView.setTitle(getString(R.string.filter_sort));
        mGroupSortTextView.setExpand(false);
        mGroupSortTextView.setGroupType(GlobalConstant.FilterType.TYPE_SORT);
        mGroupSortTextView.setOnFilterGroupTextClickListener(this);

        mFilterGroupView
                .setGroupTextView(mGroupDistrictTextView, mGroupCategoryTextView, mGroupSortTextView);
        mFilterGroupView.setOnFilterDoneListener(this);
    }

    /**
     * The null check skips the event whenever mFilterGroupView is null. Otherwise the panel's
     * choices are reset before page one is requested for the new city.
     */
    public void onEvent(ChangeCityEvent event) {
        if (mFilterGroupView != null) {
            mFilterGroupView.reset();
            loadStoreData(GlobalConstant.PageConstant.FIRST_PAGE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The district_id extra carries getCityId(), the same area value that loadStoreData sends.
     * category_type carries the category id and category_name its label.
     */
    @OnClick(R.id.iv_map)
    void onMapClick() {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("district_id", mFilterGroupView.getCityId());
        intent.putExtra("category_type", mFilterGroupView.getCategoryId());
        intent.putExtra("category_name", mFilterGroupView.getCategoryName());
        startActivity(intent);
    }

    @OnClick(R.id.rl_search)
    void onSearchClick() {
        JumpUtil.jumpToSearch(getActivity());
    }

    /**
     * A tap toggles the panel: if it is open, tapping any title just closes it; if it is closed,
     * it opens on the tapped title's group type.
     */
    @Override
    public void onFilterGroupTextClick(int groupType) {
        if (mFilterGroupView.isShowing()) {
            mFilterGroupView.hideFilter();
        } else {
            mFilterGroupView.showFilter(groupType);
        }
    }

    /**
     * Reads the panel's three current ids and logs them. It then hides the panel and resets the
     * list before asking for page one under the new filters.
     */
    @Override
    public void onFilterDone(int filterType) {
        int districtId = mFilterGroupView.getDistrictId();
        int categoryId = mFilterGroupView.getCategoryId();
        int sortId = mFilterGroupView.getSortId();
        LogUtils
                .i(TAG, "onFilterDone: [districtId, categoryId, sort] = [{}, {}, {}]", districtId, categoryId, sortId);
        mFilterGroupView.setVisibility(View.GONE);
        mPullToRefreshListView.reset();
        loadStoreData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onRefresh() {
        loadStoreData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * For example, after page 2 has loaded this requests page 3.
     */
    @Override
    public void onLoadMore() {
        loadStoreData(mPullToRefreshListView.getCurrentPage() + 1);
    }


    /**
     * All arguments go out as strings. The coordinates come from AppConfig; the area (the chosen
     * district, else the city), category and sort come from the filter panel.
     */
    private void loadStoreData(int page) {
        // Longitude is passed before latitude; the second argument is always null here.
        Call<BaseResponse<StoreListData>> call = RequestUtil.getApiService()
                .getSearchData(String.valueOf(page), null,
                        String.valueOf(mFilterGroupView.getCityId()), String
                        .valueOf(mFilterGroupView.getCategoryId()),
                        String.valueOf(mFilterGroupView.getSortId()),
                        String.valueOf(AppConfig.getLng()), String.valueOf(AppConfig.getLat()));
        call.enqueue(new BasesCallBack<StoreListData>() {
            @Override
            protected void onSuccess(StoreListData data, boolean fromCache) {
                dismissProgressDialog();
                // A missing or empty list counts as a failure and passes false, while onError
                // passes true for a request error. The total is read through
                // NumberUtil.getInteger, with 0 as the fallback value.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    mPullToRefreshListView.onLoadFinish(data.dataList, NumberUtil
                            .getInteger(data.total, 0));
                } else {
                    mPullToRefreshListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mPullToRefreshListView.onLoadFailed(true);
            }
        });

    }
}
