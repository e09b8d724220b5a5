/*
 * Pages the favorites screen between two fragments, with shops at page 0 and activities at page 1.
 */
package com.elrenor.ghej.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.ghej.ui.fragment.FavoriteActivityFragment;
import com.elrenor.ghej.ui.fragment.FavoriteShopFragment;

/**
 * 我的收藏：0 收藏的商家，1 收藏的活动
 */
public class FavoriteFragmentAdapter extends FragmentPagerAdapter {

    public FavoriteFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the activity fragment. FragmentPagerAdapter calls
        // getItem only when it has no fragment for that page yet.
        return position == 0 ? new FavoriteShopFragment() : new FavoriteActivityFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
