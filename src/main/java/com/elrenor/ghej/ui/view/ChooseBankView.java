/*
 * A closable bank-card picker: a list view backed by one ChooseBankCardAdapter created at
 * inflation and refilled through setData. Item clicks go to a listener that the caller supplies.
 * The caller maps a clicked position back to a card with getSelectedBankCard, and the close icon
 * hides the whole view.
 */
package com.elrenor.ghej.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.ChooseBankCardAdapter;
import com.elrenor.ghej.model.usercenter.BankCardData;

import java.util.List;

/**
 * Description: 选择银行卡视图
 */
public class ChooseBankView extends RelativeLayout {
    @BindView(R.id.lv_bank_card)
    ListView mListView;
    private ChooseBankCardAdapter mAdapter;

    public ChooseBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public ChooseBankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_bank_card, this);
        ButterKnife.bind(this);
        // The adapter is made once and kept, so setData only swaps its contents.
        mAdapter = new ChooseBankCardAdapter(getContext());
        mListView.setAdapter(mAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setData(List<BankCardData.BankCardItem> list) {
        mAdapter.setData(list);
        // notifyDataSetChanged makes the list redraw with the new cards.
        mAdapter.notifyDataSetChanged();
    }

    public BankCardData.BankCardItem getSelectedBankCard(int position) {
        return mAdapter.getItem(position);
    }

    @OnClick(R.id.iv_close)
    void onCloseClick() {
        // GONE hides the picker and frees its layout space; the view is not removed, so it can be
        // shown again.
        setVisibility(GONE);
    }
}
