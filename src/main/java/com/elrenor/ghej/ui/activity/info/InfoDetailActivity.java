/*
 * Sets up a detail screen with a fixed title text and a white dot image on the right-hand icon,
 * whose taps ButterKnife routes to onViewClicked.
 */
package com.elrenor.ghej.ui.activity.info;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.ui.activity.BaseActivity;

public class InfoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // ivRight stays null until this call fills it, so binding must come before the image is
        // set.
        ButterKnife.bind(this);
        setActivityTitle("标题");
        ivRight.setImageResource(R.drawable.white_dot);
    }

    @OnClick(R.id.iv_right)
    public void onViewClicked() {
    }
}
