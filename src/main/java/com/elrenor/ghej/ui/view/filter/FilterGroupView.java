/*
 * An overlay panel with three single-choice filter groups: districts, categories and sort orders,
 * held in mItems at index groupType − 1. showFilter fills the single ListView with one group and
 * checks its saved choice. Picking an item stores it in mSelected, updates that group's header,
 * hides the panel and notifies the listener. The getters then read the picked items, and index 0
 * in every group is the default.
 */
package com.elrenor.ghej.ui.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.database.DBHelper;
import com.elrenor.ghej.database.model.FilterItem;
import com.elrenor.ghej.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选面板：区域（本地数据库，按当前城市）、分类（本地数据库）、排序三组，每组单选，第一项为默认。
 * 盖在列表上方，点空白处收起。
 */
public class FilterGroupView extends FrameLayout implements AdapterView.OnItemClickListener {

    private final ListView mListView;
    /**
     * Index 0 holds districts, 1 categories and 2 sort orders, matching group types 1 to 3.
     */
    private final List<List<FilterItem>> mItems = new ArrayList<>();
    /**
     * The chosen position in each group; 0 is the default item.
     */
    private final int[] mSelected = new int[3];
    private FilterGroupTextView[] mGroupTextViews = new FilterGroupTextView[0];
    /**
     * mTitles[i] keeps the starting header text of mGroupTextViews[i], which is restored when that
     * group goes back to its default.
     */
    private String[] mTitles = new String[0];
    private int mShowingType = GlobalConstant.FilterType.TYPE_DISTRICT;
    private OnFilterDoneListener mListener;

    public FilterGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x88000000);
        // Clicks that reach the panel outside the ListView close the filter.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFilter();
            }
        });
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(this);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The helper is closed once both the district and category lists are read.
        DBHelper helper = new DBHelper(context);
        mItems.add(loadDistricts(helper));
        mItems.add(helper.getCategories());
        helper.close();
        List<FilterItem> sorts = new ArrayList<>();
        String[] sortNames = getResources().getStringArray(R.array.filter_sort_items);
        // Sort items use their array index as id, so getSortId returns the picked position in
        // filter_sort_items.
        for (int i = 0; i < sortNames.length; i++) {
            sorts.add(new FilterItem(i, sortNames[i]));
        }
        mItems.add(sorts);
    }

    private List<FilterItem> loadDistricts(DBHelper helper) {
        List<FilterItem> list = helper.getDistricts(String.valueOf(AppConfig.getCityCode()));
        // The added whole-city item has id 0, which getCityId treats as meaning no district was
        // chosen.
        list.add(0, new FilterItem(0, getContext().getString(R.string.filter_whole_city)));
        return list;
    }

    /**
     * 三个分组标题，顺序同分组类型 1、2、3；当前标题作为未选择时的标题
     */
    public void setGroupTextView(FilterGroupTextView... views) {
        // The views must be passed in group-type order, because titles and onItemClick index them
        // by groupType − 1.
        mGroupTextViews = views;
        mTitles = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            mTitles[i] = views[i].getText().toString();
        }
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        mListener = listener;
    }

    /**
     * 切换城市后：重新读取区域，清空所有选择
     */
    public void reset() {
        DBHelper helper = new DBHelper(getContext());
        // Districts are reloaded for the current city. Every selection drops back to 0, because
        // old positions may not exist in the new list.
        mItems.set(0, loadDistricts(helper));
        helper.close();
        for (int i = 0; i < mSelected.length; i++) {
            mSelected[i] = 0;
        }
        for (int i = 0; i < mGroupTextViews.length; i++) {
            mGroupTextViews[i].setTitle(mTitles[i]);
        }
        hideFilter();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showFilter(int groupType) {
        mShowingType = groupType;
        // groupType must be 1 to 3. A new adapter is built on each call, and setItemChecked
        // restores the saved choice.
        mListView.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_single_choice, mItems.get(groupType - 1)));
        mListView.setItemChecked(mSelected[groupType - 1], true);
        for (FilterGroupTextView view : mGroupTextViews) {
            // Only the header matching groupType is expanded; all the others collapse.
            view.setExpand(view.getGroupType() == groupType);
        }
        setVisibility(VISIBLE);
    }

    public void hideFilter() {
        setVisibility(GONE);
        for (FilterGroupTextView view : mGroupTextViews) {
            view.setExpand(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = mShowingType - 1;
        mSelected[index] = position;
        // Skips the header update when fewer headers were registered than there are groups.
        if (index < mGroupTextViews.length) {
            // Position 0 restores the starting title; any other position shows the picked item's
            // name.
            mGroupTextViews[index].setTitle(position == 0 ? mTitles[index] : getSelected(index).name);
        }
        // The panel is hidden before the listener runs, so the listener already sees it closed.
        hideFilter();
        if (mListener != null) {
            mListener.onFilterDone(mShowingType);
        }
    }

    private FilterItem getSelected(int index) {
        return mItems.get(index).get(mSelected[index]);
    }

    public int getDistrictId() {
        return getSelected(0).id;
    }

    /**
     * 选中的区域；未选区域时为当前城市
     */
    public int getCityId() {
        int districtId = getDistrictId();
        // District id 0 means the whole city, so this returns the current city code instead. The
        // code is parsed by NumberUtil.getInteger, with DEFAULT_CITY_CODE passed as its second
        // argument.
        return districtId != 0 ? districtId
                : NumberUtil.getInteger(AppConfig.getCityCode(), GlobalConstant.DEFAULT_CITY_CODE);
    }

    public int getCategoryId() {
        return getSelected(1).id;
    }

    public String getCategoryName() {
        return getSelected(1).name;
    }

    public int getSortId() {
        return getSelected(2).id;
    }
}
