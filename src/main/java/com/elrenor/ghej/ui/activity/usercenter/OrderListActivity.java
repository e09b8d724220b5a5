/*
 * Shows the user's orders in a ViewPager fed by OrderFragmentAdapter, under a fixed-mode TabLayout
 * linked to it. The launch intent's type extra chooses the tab shown first. Each tab gets a custom
 * view from item_order_tab carrying its title. The adapter is also the tab selection listener. It
 * is told each tab's starting selected state directly before the listener is attached, and only
 * then is the pager moved to the chosen tab.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.OrderFragmentAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.ExtendUtil;

/**
 * 我的订单：全部、待付款、待使用、待评价、已完成五个标签，打开时选中extra type对应的标签
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Titles are indexed by tab position, so the adapter must not produce more than these five
     * pages or the second loop throws.
     */
    private static final int[] TAB_TITLES = {R.string.order_tab_all, R.string.order_not_pay,
            R.string.order_not_use, R.string.order_not_remark, R.string.order_done};

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int mType;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without the extra the screen opens on the type TYPE_ALL maps to.
        mType = getIntent().getIntExtra(GlobalConstant.IntentConstant.TYPE, GlobalConstant.OrderType.TYPE_ALL);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tab_view_pager;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_order);

        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Stays at the first tab when no position maps to mType; if several do, the last one wins.
        // For example, if ExtendUtil.getOrderType(3) equals mType, selected becomes 3.
        int selected = 0;
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (ExtendUtil.getOrderType(i) == mType) {
                selected = i;
            }
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Inflating with a null parent gives a standalone view that the tab then takes as its
            // custom view.
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_order_tab, null);
            ((TextView) tabView.findViewById(R.id.tv_order_type)).setText(TAB_TITLES[i]);
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(tabView);
            // The listener is not attached yet, so the adapter's handlers are called directly to
            // give each custom view its starting selected or unselected state.
            if (i == selected) {
                adapter.onTabSelected(tab);
            } else {
                adapter.onTabUnselected(tab);
            }
        }
        mTabLayout.addOnTabSelectedListener(adapter);
        // setupWithViewPager linked pager and tabs, so moving the pager also selects the matching
        // tab, and the listener added just before sees that change.
        mViewPager.setCurrentItem(selected);
    }
}
