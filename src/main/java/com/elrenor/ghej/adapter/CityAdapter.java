/*
 * Fills a grid of city cells, one City per cell, each showing its city_name.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.database.model.City;

/**
 * 城市宫格（历史、热门城市）
 */
public class CityAdapter extends BaseListAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_city, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).city_name);
        return convertView;
    }
}
