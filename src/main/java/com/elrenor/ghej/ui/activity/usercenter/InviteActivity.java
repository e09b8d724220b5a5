/*
 * Shows the signed-in user's invite list along with two counters for direct and indirect invites.
 * The counters start at 0 when the view is built. Each page that loads with data replaces both
 * counters with the values from the server response and passes the items and total to the
 * refreshable list. initData loads page one, pull-to-refresh reloads it, and load-more requests
 * the next page after the list's current one.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.InvitePeopleAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.InviteData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class InviteActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.tv_invite_direct_count)
    TextView mDirectInviteCountView;
    @BindView(R.id.tv_invite_indirect_count)
    TextView mInDirectInviteCountView;
    @BindView(R.id.lv_invite)
    RushRefreshListView<InviteData.InviteItem> mListView;

    private InvitePeopleAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_invite);
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);

        // The adapter's invite count setting is not changed here, unlike IndirectInviteActivity,
        // which turns it off.
        mAdapter = new InvitePeopleAdapter(this);
        mListView.setAdapter(mAdapter);

        // Fills the placeholders with "0" so the counters read correctly before the first
        // response, or when every response comes back empty or fails.
        mDirectInviteCountView.setText(getString(R.string.invite_direct, String.valueOf(0)));
        mInDirectInviteCountView.setText(getString(R.string.invite_indirect, String.valueOf(0)));
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int pageIndex) {
        // Unlike the indirect screen, this request sends only the page number, so the server
        // decides whose invites to return.
        Call<BaseResponse<InviteData>> call = RequestUtil.getApiService().getInviteData(String.valueOf(pageIndex));
        call.enqueue(new BasesCallBack<InviteData>() {
            @Override
            protected void onSuccess(InviteData data,boolean isFromCache) {
                // An empty or missing page leaves both counters at their last values and reports
                // false to the list. A request error reports true instead.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // oneContact and twoContact are formatted as given, and every successful
                    // non-empty page overwrites them, including pages after the first.
                    mDirectInviteCountView.setText(getString(R.string.invite_direct, data.oneContact));
                    mInDirectInviteCountView.setText(getString(R.string.invite_indirect, data.twoContact));
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
            }

            @Override
            protected void onError(String retCode, String retInfo) {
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
        // Asks for the page after the one currently loaded, so page 1 loaded gives a request for
        // page 2.
        loadData(mListView.getCurrentPage() + 1);
    }
}
