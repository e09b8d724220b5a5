/*
 * Builds the fixed home category grid and opens the page behind a tapped cell. The constructor
 * fills eight CategoryItems through setData, so the grid needs no outside data. Each item pairs an
 * icon and a title resource with a target Activity class and a type number. The adapter is its own
 * item click listener and must be registered on the grid.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.activity.home.HongbaoListActivity;
import com.elrenor.ghej.ui.activity.home.KindsListActivity;
import com.elrenor.ghej.ui.activity.home.ModelWorkerListActivity;
import com.elrenor.ghej.ui.activity.home.StationMasterEmailActivity;
import com.elrenor.ghej.ui.activity.home.UnionEventListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类宫格，点击进入对应页面
 */
public class HomeCategoryAdapter extends BaseListAdapter<HomeCategoryAdapter.CategoryItem> implements AdapterView.OnItemClickListener {

    public HomeCategoryAdapter(Context context) {
        super(context);
        List<CategoryItem> list = new ArrayList<>();
        // 前四项为分类文章列表，type为服务器的分类
        list.add(new CategoryItem(R.drawable.category_zcfg, R.string.category_zcfg, KindsListActivity.class, 1));
        list.add(new CategoryItem(R.drawable.category_wqfw, R.string.category_wqfw, KindsListActivity.class, 2));
        list.add(new CategoryItem(R.drawable.category_ghzs, R.string.category_ghzs, KindsListActivity.class, 3));
        list.add(new CategoryItem(R.drawable.category_zgzj, R.string.category_zgzj, KindsListActivity.class, 4));
        list.add(new CategoryItem(R.drawable.category_lmfc, R.string.category_lmfc, ModelWorkerListActivity.class, 0));
        list.add(new CategoryItem(R.drawable.category_ghhd, R.string.category_ghhd, UnionEventListActivity.class, 0));
        list.add(new CategoryItem(R.drawable.category_hzxx, R.string.category_hzxx, StationMasterEmailActivity.class, 0));
        list.add(new CategoryItem(R.drawable.category_hongbao, R.string.hongbao_list, HongbaoListActivity.class, 0));
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_home_category, parent, false);
        }
        CategoryItem item = getItem(position);
        TextView nameView = convertView.findViewById(R.id.tv_name);
        nameView.setText(item.titleId);
        // The icon is drawn above the text as a top compound drawable at its own size.
        nameView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconId, 0, 0);
        return convertView;
    }

    /**
     * Example: tapping position 2 starts KindsListActivity with type 3 and the category_ghzs title
     * id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategoryItem item = getItem(position);
        Intent intent = new Intent(mContext, item.target);
        intent.putExtra("type", item.type);
        // title carries the string resource id as an int, not the text, so the receiving page must
        // resolve it.
        intent.putExtra("title", item.titleId);
        mContext.startActivity(intent);
    }

    /**
     * Holds one cell's data; its fields are package-private and set only in the constructor.
     */
    public static class CategoryItem {
        int iconId;
        int titleId;
        Class<?> target;
        int type;

        CategoryItem(int iconId, int titleId, Class<?> target, int type) {
            this.iconId = iconId;
            this.titleId = titleId;
            this.target = target;
            this.type = type;
        }
    }
}
