/*
 * Lists the articles of one category, chosen by the "type" intent extra, under a title given by
 * the "title" extra as a string resource id. initContentView sets the title from mTitleId, so
 * getIntentData must have run before it. Refresh and load-more both route through loadData.
 * Tapping an item opens an H5 page whose address is built from that item's article id.
 */
package com.elrenor.ghej.ui.activity.home;

import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.TypeListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.TypeListBean;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class KindsListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RushRefreshListView<TypeListBean.DataListBean> listView;
    /**
     * Both values fall back to 0 when the intent lacks the extra.
     */
    private int mType = 0;
    private int mTitleId = 0;
    private TypeListAdapter mAdapter;

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        mTitleId = intent.getIntExtra("title", 0);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_kinds_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(mTitleId);
        listView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        // Refresh and load-more both call loadData, but unlike initData neither shows the loading
        // dialog.
        listView.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(GlobalConstant.PageConstant.FIRST_PAGE);
            }

            @Override
            public void onLoadMore() {
                loadData(listView.getCurrentPage() + 1);
            }
        });
        mAdapter = new TypeListAdapter(this);
        listView.setAdapter(mAdapter);
        mAdapter.setOnInfoListener(new TypeListAdapter.OnItemListener() {
            @Override
            public void onItemClickListener(TypeListBean.DataListBean item) {
                // For example, article id 42 gives the base H5 address followed by
                // "?articleid=42"; the page title passed on is empty.
                String url = ExtendUtil.getGhyjH5Url(KindsListActivity.this, R.string.ghyj_html_url)
                        + "?articleid=" + item.getArticleId();
                JumpUtil.jumpToH5(KindsListActivity.this, "", url);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * Loads one page for mType. A null or empty list calls onLoadFailed(false), an error calls
     * onLoadFailed(true), and the total is parsed with 0 as its fallback.
     */
    private void loadData(int page) {
        Call<BaseResponse<TypeListBean>> call = RequestUtil.getApiService().getTypeList(page, mType);
        call.enqueue(new BasesCallBack<TypeListBean>() {
            @Override
            protected void onSuccess(TypeListBean data, boolean fromCache) {
                dismissProgressDialog();
                if (data == null || data.getDataList() == null || data.getDataList().isEmpty()) {
                    listView.onLoadFailed(false);
                } else {
                    listView.onLoadFinish(data.getDataList(), NumberUtil.getInteger(data.getTotal(), 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                listView.onLoadFailed(true);
            }
        });
    }
}
