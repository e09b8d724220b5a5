/*
 * Supplies the order pages of a ViewPager and recolours the order-type label of a tab when that
 * tab is picked or left. getItem maps each page position to an order type through ExtendUtil and
 * creates at most one OrderFragment per type, caching it in a map. The same adapter serves as the
 * TabLayout's tab listener, using the context it keeps for colour resources.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.fragment.OrderFragment;
import com.elrenor.ghej.utils.ExtendUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderFragmentAdapter extends FragmentPagerAdapter implements TabLayout.OnTabSelectedListener {

	/**
	 * getCount returns this fixed number, so positions 0 to 4 are the only ones getItem is asked
	 * for.
	 */
	private static final int PAGE_COUNT = 5;

	/**
	 * Keyed by order type, not by position, so two positions mapping to the same type would share
	 * one fragment.
	 */
	private Map<Integer, Fragment> mFragmentMap = new HashMap<>();

	private Context mContext;

	public OrderFragmentAdapter(FragmentManager fm, Context context) {
		super(fm);
		mContext = context;
	}

	@Override
	public Fragment getItem(int position) {
		int type = ExtendUtil.getOrderType(position);
		// The first request for a type builds the fragment and later requests return the cached
		// one.
		if (mFragmentMap.get(type) == null) {
			mFragmentMap.put(type, OrderFragment.newInstance(type));
		}
		return mFragmentMap.get(type);
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Every tab needs a custom view containing tv_order_type; a tab without a custom view
		// makes getCustomView return null here.
		TextView typeView = tab.getCustomView().findViewById(R.id.tv_order_type);
		typeView.setTextColor(mContext.getResources().getColor(R.color.red_blood));
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		TextView typeView = tab.getCustomView().findViewById(R.id.tv_order_type);
		typeView.setTextColor(mContext.getResources().getColor(R.color.gray));
	}

	/**
	 * Reselecting a tab changes nothing, since its label already has the selected colour.
	 */
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
}
