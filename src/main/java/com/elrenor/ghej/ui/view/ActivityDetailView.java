/*
 * Shows a product's promotion list in one list view and optional bottom notes in a second list
 * under a divider, all inflated from one layout. setActivityData and setExtraData are set
 * separately, and each call installs a fresh adapter. setExtraData also hides the divider and the
 * notes list when there is nothing to show.
 */
package com.elrenor.ghej.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ActivityCategoryAdapter;
import com.elrenor.ghej.adapter.BuyNoticeAdapter;
import com.elrenor.ghej.model.product.ShopActivityData;
import com.elrenor.ghej.ui.common.view.CustomListView;
import com.elrenor.ghej.utils.DataStructureConvertUtil;

import java.util.List;

/**
 * Description: 商品详情中的优惠活动列表视图
 */
public class ActivityDetailView extends RelativeLayout {
    @BindView(R.id.vglv_activity_category)
    CustomListView mActivityCategoryListView;
    @BindView(R.id.v_divider_extra)
    View mExtraDividerView;
    @BindView(R.id.vglv_activity_extra)
    CustomListView mExtraListView;

    /**
     * Only constructors that take attributes exist, so this view is meant to be created from
     * layout XML.
     */
    public ActivityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public ActivityDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    /**
     * 初始化内容视图
     */
    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_detail, this);
        // Binding must follow inflate so the three @BindView fields can find their children in
        // this view.
        ButterKnife.bind(this);
    }

    /**
     * 设置列表数据
     */
    public void setActivityData(List<ShopActivityData.ActivityDetailData> data) {
        // A new adapter on each call replaces any earlier data rather than adding to it.
        ActivityCategoryAdapter adapter = new ActivityCategoryAdapter(getContext());
        adapter.setData(data);
        mActivityCategoryListView.setAdapter(adapter);
    }

    /**
     * 设置底部说明数据
     */
    public void setExtraData(List<ShopActivityData.Remark> remarks) {
        // Remarks are first turned into strings; a null result is treated like an empty one.
        List<String> list = DataStructureConvertUtil.convertRemarkToString(remarks);
        // 隐藏空的底部说明
        if (null == list || list.isEmpty()) {
            // The divider and the list are hidden together, so no bare divider is left behind.
            mExtraDividerView.setVisibility(GONE);
            mExtraListView.setVisibility(GONE);
            return;
        }
        // 有数据时显示
        mExtraDividerView.setVisibility(VISIBLE);
        // The list is shown again along with the divider above it, because an earlier empty call
        // may have hidden both.
        mExtraListView.setVisibility(VISIBLE);
        BuyNoticeAdapter adapter = new BuyNoticeAdapter(getContext());
        adapter.setData(list);
        mExtraListView.setAdapter(adapter);
    }
}
