/*
 * Search screen that lists saved search terms, takes a keyword from the edit box or a history tap,
 * saves it, closes itself and opens a results screen. The fromInfo extra picks the input hint and
 * which results screen opens: SearchInfoResultActivity when true, the general search result page
 * for all categories otherwise. It is also passed to the history provider. initContentView reads
 * isFromInfo and mKeyword, so getIntentData must already have run. The history label and clear
 * button are recomputed whenever the adapter's contents change.
 */
package com.elrenor.ghej.ui.activity.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.SearchHistoryAdapter;
import com.elrenor.ghej.common.constants.GlobalConstant;
import com.elrenor.ghej.common.provider.SearchHistoryProvider;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.ui.common.view.CustomListView;
import com.elrenor.ghej.utils.ExtendUtil;
import com.elrenor.ghej.utils.JumpUtil;

/**
 * 搜索页面
 */

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.et_search)
    EditText mEditText;
    @BindView(R.id.tv_search_history)
    TextView mHistoryHintView;
    @BindView(R.id.tv_clear_search_history)
    TextView mClearHistoryView;
    @BindView(R.id.lv_search_history)
    CustomListView mListView;

    private SearchHistoryProvider mHistoryProvider;
    private SearchHistoryAdapter mHistoryAdapter;
    private String mKeyword;
    private boolean isFromInfo = false;  //是否是从资讯跳转到搜索页面的

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mKeyword = getIntent().getStringExtra("keyword");
        isFromInfo = getIntent().getBooleanExtra("fromInfo", false);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to happen before any of the annotated views is touched below.
        ButterKnife.bind(this);
        mHistoryProvider = new SearchHistoryProvider(this, isFromInfo);
        mHistoryAdapter = new SearchHistoryAdapter(this);

        mListView.setAdapter(mHistoryAdapter);
        mListView.setOnItemClickListener(this);
        mHistoryAdapter.setData(mHistoryProvider.getHistory());
        mHistoryAdapter.notifyDataSetChanged();
        ExtendUtil.showSoftInput(mEditText);
        if (isFromInfo) {
            mEditText.setHint("搜你想看的");
        }
        mEditText.setText(mKeyword);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME_ACTION_SEARCH comes from the keyboard's search key and IME_NULL from an
                // Enter key with no action. Both start a search, and returning true consumes the
                // key. Empty text still reaches doSearch but is ignored there.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    doSearch(mEditText.getText().toString());
                    handled = true;
                }
                return handled;
            }
        });
        // Puts the cursor after the prefilled keyword; with no keyword the length is 0.
        mEditText.setSelection(mEditText.getText().toString().length());
        updateVisibleView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void updateVisibleView() {
        // With at least one item the label shows the history title and the clear button appears.
        // With none, the label says there is no history and the button is GONE, so it takes no
        // space.
        if (mHistoryAdapter.getCount() > 0) {
            mHistoryHintView.setText(R.string.search_history);
            mClearHistoryView.setVisibility(View.VISIBLE);
        } else {
            mHistoryHintView.setText(R.string.no_search_history);
            mClearHistoryView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_clear_search_history)
    void onClearHistoryClick() {
        mHistoryProvider.clearHistory();
        // The adapter is emptied before updateVisibleView so the label and clear button reflect
        // the cleared list.
        mHistoryAdapter.setData(null);
        mHistoryAdapter.notifyDataSetChanged();
        updateVisibleView();
    }

    private void doSearch(String keyword) {
        // A null or empty keyword does nothing, so an empty submit leaves the page open.
        if (!TextUtils.isEmpty(keyword)) {
            //添加搜索记录
            mHistoryProvider.addHistory(keyword);
            //回收键盘
            ExtendUtil.hideSoftInput(mEditText);
            //关闭当前页面
            finish();
            // finish() above only marks this page to close; the new page still starts, and this
            // search page is not left behind it.
            if (isFromInfo) {
                Intent intent = new Intent(this, SearchInfoResultActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
            } else {
                //跳转到搜索结果页
                JumpUtil.jumpToSearchResult(this, GlobalConstant.CATEGORY_ALL, keyword);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped history term goes through doSearch like typed text, so it is added to the
        // history again.
        String keyword = mHistoryAdapter.getItem(position);
        doSearch(keyword);
    }
}
