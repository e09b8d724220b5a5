/*
 * Shows the user's messages in a paged pull-to-refresh list. initData and onRefresh load the first
 * page, onLoadMore asks for the page after the list's current one, and loadData hands each
 * response to the list through onLoadFinish or onLoadFailed. Page tracking lives in
 * RushRefreshListView, not in this activity. MessageAdapter binds each item's title, content and
 * time to a row.
 */
package com.elrenor.ghej.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.BaseListAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.MessageData;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.NumberUtil;

import retrofit2.Call;

/**
 * 我的消息
 */
public class MessageActivity extends BaseActivity implements IRefreshListener {

    private RushRefreshListView<MessageData.MessageItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setActivityTitle(R.string.my_message);
        mListView = findViewById(R.id.lv_list);
        // dip2px turns 5 dp into pixels, so the gap between rows looks the same on every screen
        // density.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);
        mListView.setAdapter(new MessageAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the first load shows the loading dialog, but every callback calls
        // dismissProgressDialog, whatever the page.
        showLoadingDialog();
        loadData(GlobalConstant.PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<MessageData>> call = RequestUtil.getApiService().getMessageData(String.valueOf(page));
        call.enqueue(new BasesCallBack<MessageData>() {
            @Override
            protected void onSuccess(MessageData data, boolean fromCache) {
                dismissProgressDialog();
                // The flag passed is false for an empty or missing result and true for a request
                // error.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // The total is parsed with 0 as the fallback and passed with the page items.
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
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
        // If the current page is 2, this requests page "3".
        loadData(mListView.getCurrentPage() + 1);
    }

    static class MessageAdapter extends BaseListAdapter<MessageData.MessageItem> {

        MessageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when there is no recycled view to reuse. Every field is then
            // set again, so a reused row shows no text from its previous item.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_message, parent, false);
            }
            MessageData.MessageItem item = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.title);
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.content);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.createTime);
            return convertView;
        }
    }
}
