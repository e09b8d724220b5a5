/*
 * Reuses the activity list rows and tap handling unchanged for favorite activities.
 */
package com.elrenor.ghej.adapter;

import android.content.Context;

/**
 * 收藏的活动，行与点击同活动列表
 */
public class FavoriteActivityAdapter extends ActivityRecommendActivityAdapter {

    public FavoriteActivityAdapter(Context context) {
        super(context);
    }
}
