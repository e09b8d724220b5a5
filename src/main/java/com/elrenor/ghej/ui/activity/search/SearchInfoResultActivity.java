/*
 * Shows the paged list of info search results for the keyword passed in the intent, with a search
 * bar that returns to the info search page. The first page loads when data is initialized and
 * again when a new intent brings another keyword. Pull to refresh reloads page one, and load more
 * asks for the page after the list's current one. Each response goes back to the list view: rows
 * and a total on success, a failure otherwise.
 */
package com.elrenor.ghej.ui.activity.search;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.InfoListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.info.ConsultationList;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class SearchInfoResultActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.lv_refresh)
    RushRefreshListView<ConsultationList.DataListBean> mListView;
    private InfoListAdapter mAdapter;
    private String mKeyword;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_info_result;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mKeyword = getIntent().getStringExtra("keyword");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        tvSearchHint.setText(mKeyword);
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 1));
        mListView.setRefreshListener(this);
        mAdapter = new InfoListAdapter(this, "");
        mListView.setAdapter(mAdapter);
        // The adapter both supplies the rows and handles their clicks.
        mListView.setOnItemClickListener(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("SearchInfoResult", "onNewIntent");
        mKeyword = intent.getStringExtra("keyword");
        tvSearchHint.setText(mKeyword);
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked() {
        JumpUtil.jumpToSearchFromInfo(this);
    }

    private void loadData(int page) {
        // The page number is sent as a string. mKeyword is read when the call is built, so a later
        // keyword change does not affect a request already queued.
        Call<BaseResponse<ConsultationList>> call = RequestUtil.getApiService().getConsultationList("", page + "", mKeyword);
        call.enqueue(new BasesCallBack<ConsultationList>() {
            @Override
            protected void onSuccess(ConsultationList data, boolean fromCache) {
                dismissProgressDialog();
                // A reply with no data or no list counts as a failure with false. A request error
                // instead passes true and shows its message as a toast.
                if (data == null || data.getDataList() == null) {
                    mListView.onLoadFailed(false);
                } else {
                    // The total goes through NumberUtil.getInteger with 0 as the default.
                    mListView.onLoadFinish(data.getDataList(), NumberUtil.getInteger(data.getTotal(), 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mListView.onLoadFailed(true);
                Toast.makeText(SearchInfoResultActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // If the list is on page 2, this requests page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
