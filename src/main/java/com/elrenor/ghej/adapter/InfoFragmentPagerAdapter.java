/*
 * Gives the info screen one page per category in the list. Each page is an InfoPageFragment built
 * from the page index and the category's navId, and its tab title is the category's navName.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elrenor.ghej.model.home.ConsultationTitle;
import com.elrenor.ghej.ui.fragment.InfoPageFragment;

import java.util.List;

/**
 * 资讯页：每个分类一页
 */
public class InfoFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<ConsultationTitle.DataListBean> mList;

    public InfoFragmentPagerAdapter(FragmentManager fm, Context context, List<ConsultationTitle.DataListBean> list) {
        super(fm);
        // The list is kept by reference, so getCount follows its current size.
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return InfoPageFragment.newInstance(position, mList.get(position).getNavId());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getNavName();
    }
}
