/*
 * Shows the user's favorites as tabbed pages. Once the base class has set up the content view,
 * Butter Knife fills the tab and pager fields and a FavoriteFragmentAdapter is attached to the
 * pager. initTab then links the tab strip to the pager and gives the tabs fixed titles. The
 * adapter must be set before initTab runs, because setupWithViewPager builds its tabs from the
 * pager's adapter.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.FavoriteFragmentAdapter;
import com.elrenor.ghej.ui.activity.BaseActivity;

public class FavoriteActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_tab_view_pager;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Must run before any bound field is used. Until then mTabLayout and mViewPager are still
        // null.
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_favorite);

        FavoriteFragmentAdapter adapter = new FavoriteFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        initTab();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Titles set here replace any that setupWithViewPager took from the adapter: tab 0 gets the
     * shop label and tab 1 gets the activity label. Any later index keeps tabTitle at 0.
     */
    private void initTab() {
        mTabLayout.setupWithViewPager(mViewPager);

        // Fixed mode gives every tab an equal share of the strip instead of letting it scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            int tabTitle = 0;
            switch (i) {
                case 0:
                    tabTitle = R.string.favorite_shop;
                    break;
                case 1:
                    tabTitle = R.string.favorite_activity;
                    break;
                default:
                    break;
            }

            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(tabTitle);
        }
    }
}
