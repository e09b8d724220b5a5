/*
 * Keeps up to ten search keywords as a JSON list in preferences, newest first. Depending on the
 * constructor flag, the list lives in one of two separate slots. The add, read and clear steps
 * work the same way as in CityHistoryProvider: read, dedupe, prepend, trim, write back.
 */
package com.elrenor.ghej.common.provider;

import android.content.Context;
import android.text.TextUtils;

import com.elrenor.ghej.common.constants.GlobalConstant.SharedPreferenceConstant;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.common.parse.JsonUtil;
import com.elrenor.ghej.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryProvider {

    private static final String TAG = SearchHistoryProvider.class.getSimpleName();

    private static final int MAX_HISTORY_COUNT = 10;

    private Context mContext;

    private boolean mIsFromInfo = false;

    private String spName = "";

    public SearchHistoryProvider(Context context, boolean isFromInfo) {
        mContext = context.getApplicationContext();
        mIsFromInfo = isFromInfo;

        // The flag selects INFO_SEARCH_HISTORY or SEARCH_HISTORY, which gives two independent
        // histories that share this code.
        if (mIsFromInfo) {
            spName = SharedPreferenceConstant.INFO_SEARCH_HISTORY;
        } else {
            spName = SharedPreferenceConstant.SEARCH_HISTORY;
        }
    }

    public List<String> getHistory() {
        // Returns null when nothing is stored, after clearHistory, or when decoding fails.
        final String json = (String) SharedPreferenceUtil.getSharedPreferences(mContext, spName, "");
        List<String> list = null;
        try {
            // With the raw List.class, Gson picks the element types itself, and stored JSON
            // strings come back as String.
            list = JsonUtil.decode(json, List.class);
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return list;
    }

    public void addHistory(String keyword) {
        // A null or empty keyword is ignored and nothing is written.
        if (!TextUtils.isEmpty(keyword)) {
            List<String> list = getHistory();
            if (list == null) {
                list = new ArrayList<>();
            }
            // Matching is exact, so "tea" and "Tea " stay as separate entries.
            for (int i = list.size() - 1; i >= 0; i--) {
                String temp = list.get(i);
                if (temp.equals(keyword)) {
                    list.remove(keyword);
                }
            }
            // With ten entries stored, a new keyword goes first and the oldest, now the eleventh,
            // is dropped. A repeated keyword just moves to the front.
            list.add(0, keyword);
            if (list.size() > MAX_HISTORY_COUNT) {
                list = list.subList(0, MAX_HISTORY_COUNT);
            }
            try {
                final String json = JsonUtil.encode(list);
                SharedPreferenceUtil.setSharedPreferences(mContext, spName, json);
            } catch (RuntimeException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    public void clearHistory() {
        SharedPreferenceUtil.setSharedPreferences(mContext, spName, "");
    }

}
