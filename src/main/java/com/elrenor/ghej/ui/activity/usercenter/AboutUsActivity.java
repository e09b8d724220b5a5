/*
 * Shows the about screen: after ButterKnife binds mVersionView, it sets the title and shows the
 * app version from AppConfig prefixed with "v".
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.ui.activity.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mVersionView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // mVersionView is null until this bind, so the bind must come before setText below.
        ButterKnife.bind(this);

        setActivityTitle(R.string.about_us);
        mVersionView.setText("v" + AppConfig.getAppVersion());
    }
}
