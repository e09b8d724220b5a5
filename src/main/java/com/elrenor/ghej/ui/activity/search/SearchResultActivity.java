/*
 * Lists shops found by keyword and category as a paged pull-to-refresh list. The title is the
 * keyword or, when none was passed, the category's name from the local database. initData shows a
 * loading dialog and loads the first page; refresh reloads it and load-more asks for the next
 * page, each call also sending the city code and location from AppConfig.
 */
package com.elrenor.ghej.ui.activity.search;

import android.text.TextUtils;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ProductListAdapter;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.database.DBHelper;
import com.elrenor.ghej.database.model.FilterItem;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.product.StoreItem;
import com.elrenor.ghej.model.product.StoreListData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * 商家搜索结果：按关键字和分类，分页
 */
public class SearchResultActivity extends BaseActivity implements IRefreshListener {

    /**
     * Falls back to GlobalConstant.CATEGORY_ALL when the intent carries no category.
     */
    private int mCategory;
    private String mKeyword;
    private RushRefreshListView<StoreItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_title_refresh;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mCategory = getIntent().getIntExtra(GlobalConstant.IntentConstant.CATEGORY, GlobalConstant.CATEGORY_ALL);
        mKeyword = getIntent().getStringExtra(GlobalConstant.IntentConstant.KEYWORD);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(TextUtils.isEmpty(mKeyword) ? getCategoryName() : mKeyword);
        mListView = findViewById(R.id.lv_refresh);
        mListView.setRefreshListener(this);
        ProductListAdapter adapter = new ProductListAdapter(this);
        mListView.setAdapter(adapter);
        // The adapter doubles as the item click listener, so it handles taps on shop rows.
        mListView.setOnItemClickListener(adapter);
    }

    private String getCategoryName() {
        // Each call opens its own DBHelper and closes it before returning.
        DBHelper helper = new DBHelper(this);
        // Used when no category id matches, for example an id not present in the local table.
        String name = getString(R.string.search_result);
        for (FilterItem item : helper.getCategories()) {
            // The loop does not stop at a match, so if ids repeat, the last matching name wins.
            if (item.id == mCategory) {
                name = item.name;
            }
        }
        helper.close();
        return name;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<StoreListData>> call = RequestUtil.getApiService()
                .getSearchData(String.valueOf(page), mKeyword, String.valueOf(AppConfig.getCityCode()),
                        String.valueOf(mCategory), "0",
                        String.valueOf(AppConfig.getLng()), String.valueOf(AppConfig.getLat()));
        call.enqueue(new BasesCallBack<StoreListData>() {
            @Override
            protected void onSuccess(StoreListData data, boolean fromCache) {
                dismissProgressDialog();
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                } else {
                    // Empty or missing data is reported with false, and a failed request with
                    // true.
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        loadData(mListView.getCurrentPage() + 1);
    }
}
