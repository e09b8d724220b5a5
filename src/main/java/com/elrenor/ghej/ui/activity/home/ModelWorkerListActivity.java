/*
 * Shows a paged list of model-worker entries. The first page loads in initData behind the loading
 * dialog, and pull-to-refresh and load-more call getLmfcList with the first page or the next page.
 * Each response goes to the list view as data, as an empty result or as a failure.
 */
package com.elrenor.ghej.ui.activity.home;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ModelWorkerListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.ModelWorker;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class ModelWorkerListActivity extends BaseActivity {

    @BindView(R.id.lv_refresh)
    RushRefreshListView<ModelWorker.DataListBean> lvRefresh;
    private ModelWorkerListAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_model_worker_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.category_lmfc);
        lvRefresh.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        // Neither listener shows a dialog; only the first load in initData does.
        lvRefresh.setRefreshListener(new IRefreshListener() {
            @Override
            public void onRefresh() {
                getLmfcList(GlobalConstant.PageConstant.FIRST_PAGE);
            }

            @Override
            public void onLoadMore() {
                // The next page is one past the list view's current page.
                getLmfcList(lvRefresh.getCurrentPage() + 1);
            }
        });
        mAdapter = new ModelWorkerListAdapter(this);
        lvRefresh.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        getLmfcList(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * A null or empty list calls onLoadFailed(false), while an error calls onLoadFailed(true), so
     * the list view can tell "no data" from a failed request.
     */
    private void getLmfcList(int page) {
        Call<BaseResponse<ModelWorker>> call = RequestUtil.getApiService().getLmfcList(page);
        call.enqueue(new BasesCallBack<ModelWorker>() {
            @Override
            protected void onSuccess(ModelWorker lmfcList, boolean fromCache) {
                dismissProgressDialog();
                if (lmfcList == null || lmfcList.getDataList() == null || lmfcList.getDataList().isEmpty()) {
                    lvRefresh.onLoadFailed(false);
                } else {
                    // The total count is parsed with 0 as its fallback before it goes to the list
                    // view along with the page.
                    lvRefresh.onLoadFinish(lmfcList.getDataList(), NumberUtil.getInteger(lmfcList.getTotal(), 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                lvRefresh.onLoadFailed(true);
            }
        });
    }
}
