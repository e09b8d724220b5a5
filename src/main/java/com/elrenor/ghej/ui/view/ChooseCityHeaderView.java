/*
 * Header for a city chooser that shows a locate label, a grid of previously chosen cities and a
 * grid of three fixed hot cities. Picking a city in either grid saves it as the current city in
 * AppConfig and announces it with a LocationCityEvent. The city is then recorded in
 * CityHistoryProvider and the hosting activity is closed. The owner drives the locate label
 * through locate, updateLocateCity and locateFailed, and supplies the label's click listener.
 */
package com.elrenor.ghej.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.CityAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.event.LocationCityEvent;
import com.elrenor.ghej.common.provider.CityHistoryProvider;
import com.elrenor.ghej.database.model.City;
import com.elrenor.ghej.ui.common.view.CustomGridView;
import com.elrenor.ghej.utils.ExtendUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityHeaderView extends RelativeLayout {
    @BindView(R.id.tv_locate)
    TextView mLocateView;
    @BindView(R.id.gv_history)
    CustomGridView mHistoryGridView;
    @BindView(R.id.gv_hot)
    CustomGridView mHotGridView;
    private CityHistoryProvider mCityHistoryProvider;
    private CityAdapter mHistoryCityAdapter;
    private CityAdapter mHotCityAdapter;

    /**
     * Only a Context constructor exists, so this header is built in code rather than from layout
     * XML.
     */
    public ChooseCityHeaderView(Context context) {
        super(context);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_city_header, this);
        ButterKnife.bind(this);
        // The label starts in the locating state. The next line sets its width to a third of what
        // remains after subtracting dip2px of 60 from the screen width: with a screen width of
        // 1080 and dip2px returning 180, the width is (1080 - 180) / 3 = 300.
        mLocateView.setText(R.string.locating);
        //默认宽度为屏幕可用宽度1/3
        mLocateView.getLayoutParams().width = (AppConfig.getScreenWidth() - ExtendUtil.dip2px(getContext(), 60)) / 3;
        mCityHistoryProvider = new CityHistoryProvider(getContext());
        mHistoryCityAdapter = new CityAdapter(getContext());
        // History is read once here, so the history grid is filled only at construction.
        mHistoryCityAdapter.setData(mCityHistoryProvider.getHistory());
        mHistoryGridView.setAdapter(mHistoryCityAdapter);
        // With no history, both the title and the grid are hidden; gv_history is the same view as
        // mHistoryGridView.
        if (0 == mHistoryCityAdapter.getCount()) {
            findViewById(R.id.tv_history).setVisibility(GONE);
            findViewById(R.id.gv_history).setVisibility(GONE);
        }
        mHotCityAdapter = new CityAdapter(getContext());
        mHotCityAdapter.setData(getHotCityList());
        mHotGridView.setAdapter(mHotCityAdapter);
        // Both grid listeners resolve the tapped position through their own adapter and then share
        // selectCity.
        mHistoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(mHistoryCityAdapter.getItem(position));
            }
        });
        mHotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(mHotCityAdapter.getItem(position));
            }
        });
    }

    /**
     * 设置定位点击事件
     */
    public void setOnLocateClickListener(OnClickListener listener) {
        mLocateView.setOnClickListener(listener);
    }

    /**
     * 更新定位城市显示
     */
    public void updateLocateCity(City city) {
        // A null city leaves the current label text unchanged.
        if (null != city) {
            mLocateView.setText(city.city_name);
        }
    }

    public void locateFailed() {
        mLocateView.setText(R.string.locate_failed);
    }

    public void locate() {
        mLocateView.setText(R.string.locating);
    }

    /**
     * 选择城市
     */
    private void selectCity(City city) {
        if (null != city) {
            // The city id is stored as a string, for example 210100 becomes "210100".
            AppConfig.setCityCode(String.valueOf(city.city_id));
            AppConfig.setCityName(city.city_name);
            // The steps run in this order: save to AppConfig, post the event, record history, then
            // close. Listeners that read AppConfig when the event arrives already see the new
            // values.
            EventBus.getDefault().post(new LocationCityEvent(city));
            mCityHistoryProvider.addHistory(city);
            // The screen closes only when this view was created with an Activity context; with any
            // other context it stays open.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * Lets the owner record a city in history without selecting it or closing the screen.
     */
    public void addHistory(City city) {
        mCityHistoryProvider.addHistory(city);
    }

    /**
     * 获取热门城市
     */
    private List<City> getHotCityList() {
        // Returns a new list on every call, holding three fixed cities in the order they are
        // added.
        List<City> cities = new ArrayList<>();
        City city = new City();
        city.city_id = 210100;
        city.city_name = "沈阳市";
        city.pinyin = "shenyangshi";
        cities.add(city);
        city = new City();
        city.city_id = 210200;
        city.city_name = "大连市";
        city.pinyin = "dalianshi";
        cities.add(city);
        city = new City();
        city.city_id = 210900;
        city.city_name = "阜新市";
        city.pinyin = "fuxinshi";
        cities.add(city);
        return cities;
    }
}
