/*
 * Shows a paged list of the people invited through one user, whose name and phone number come from
 * the launching intent. initData requests page one, pull-to-refresh repeats that request, and
 * load-more asks for the page after the list's current one. Each response goes to the
 * RushRefreshListView, either as the items with the server's total or as a failure call. Requests
 * are asynchronous, and their callbacks write straight into mListView.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.InvitePeopleAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.IndirectInviteInput;
import com.elrenor.ghej.model.usercenter.InviteData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

public class IndirectInviteActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.lv_invite)
    RushRefreshListView<InviteData.InviteItem> mListView;

    private InvitePeopleAdapter mAdapter;

    /**
     * Comes from the "title" extra and is used only to build the screen title.
     */
    private String mName;
    /**
     * Comes from the "phone_number" extra and is sent unchanged in every page request, so it picks
     * whose invitees are listed.
     */
    private String mPhone;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_invite_indirect;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // A missing extra leaves the field null, and that null then reaches the title or the
        // request as is.
        mName = getIntent().getStringExtra("title");
        mPhone = getIntent().getStringExtra("phone_number");
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(getString(R.string.someone_invite, mName));
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);

        mAdapter = new InvitePeopleAdapter(this);
        // Turns off the adapter's invite count display for this list, while InviteActivity keeps
        // the adapter's setting as it is.
        mAdapter.setShowInviteCount(false);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    /**
     * pageIndex goes to the server as a string, so FIRST_PAGE or a later page number is sent in
     * decimal form.
     */
    private void loadData(int pageIndex) {
        IndirectInviteInput input = new IndirectInviteInput();
        input.phone = mPhone;
        input.page = String.valueOf(pageIndex);
        Call<BaseResponse<InviteData>> call = RequestUtil.getApiService().getIndirectInviteData(input);
        call.enqueue(new BasesCallBack<InviteData>() {
            @Override
            protected void onSuccess(InviteData data,boolean isFromCache) {
                // A null body, a null list or an empty page is reported with false, while a
                // request error passes true, so the list can tell "no data" apart from "failed".
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // total is turned into an int with 0 passed as the default, and the list uses
                    // it together with the new items.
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
        // With page 2 loaded, getCurrentPage() + 1 asks for page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
