/*
 * Keeps the last three chosen cities as a JSON list in preferences under CITY_HISTORY, newest
 * first. addHistory reads the list through getHistory, puts the city at the front, trims the list
 * and writes it back. clearHistory stores an empty string. Each call rereads preferences, and
 * nothing is cached in the object.
 */
package com.elrenor.ghej.common.provider;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.elrenor.ghej.common.constants.GlobalConstant.SharedPreferenceConstant;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.common.parse.JsonUtil;
import com.elrenor.ghej.database.model.City;
import com.elrenor.ghej.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CityHistoryProvider {

    private static final String TAG = CityHistoryProvider.class.getSimpleName();

    private static final int MAX_HISTORY_COUNT = 3;

    private Context mContext;

    public CityHistoryProvider(Context context) {
        // Storing the application context means holding a provider cannot keep an activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Returns null, not an empty list, when the stored text is empty or cannot be decoded, so
     * callers must check for null.
     */
    public List<City> getHistory() {
        final String json = (String) SharedPreferenceUtil.getSharedPreferences(mContext, SharedPreferenceConstant.CITY_HISTORY, "");
        List<City> list = null;
        try {
            list = JsonUtil.decode(json, new TypeToken<List<City>>(){}.getType());
        } catch (RuntimeException e) {
            LogUtils.e(TAG, e);
        }
        return list;
    }

    public void addHistory(City city) {
        if (city != null) {
            List<City> list = getHistory();
            if (list == null) {
                list = new ArrayList<>();
            }
            // This removes every entry that City.equals treats as the same city, so choosing a
            // city again moves it instead of duplicating it.
            for (int i = list.size() - 1; i >= 0; i--) {
                City temp = list.get(i);
                if (temp.equals(city)) {
                    list.remove(city);
                }
            }
            // Example: adding D to [A,B,C] gives [D,A,B,C], which is trimmed to [D,A,B]. Adding B
            // to the same list gives [B,A,C].
            list.add(0, city);
            if (list.size() > MAX_HISTORY_COUNT) {
                list = list.subList(0, MAX_HISTORY_COUNT);
            }
            try {
                final String json = JsonUtil.encode(list);
                SharedPreferenceUtil.setSharedPreferences(mContext, SharedPreferenceConstant.CITY_HISTORY, json);
            } catch (RuntimeException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    public void clearHistory() {
        SharedPreferenceUtil.setSharedPreferences(mContext, SharedPreferenceConstant.CITY_HISTORY, "");
    }

}
