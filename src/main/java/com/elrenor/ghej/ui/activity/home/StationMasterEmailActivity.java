/*
 * Collects a name, contact details and message text, then posts all three to the server when
 * submit is tapped. Only the message is checked before sending. On success a toast is shown and
 * the screen closes; on failure the toast includes the server's error message and the form stays
 * open for another attempt.
 */
package com.elrenor.ghej.ui.activity.home;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.home.PostMailBean;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;

import retrofit2.Call;

/**
 * 站长信箱
 */

public class StationMasterEmailActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_station_master_email;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title is set here rather than in initContentView, after the base class's initData
        // has run.
        setActivityTitle(R.string.category_hzxx);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        // Only the message must be non-empty; an empty name or contact is still sent as an empty
        // string.
        if (TextUtils.isEmpty(etInput.getText())) {
            Toast.makeText(StationMasterEmailActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Call<BaseResponse<PostMailBean>> call = RequestUtil.getApiService().postMail(etName.getText().toString(),
                    etContact.getText().toString(), etInput.getText().toString());
            call.enqueue(new BasesCallBack<PostMailBean>() {
                @Override
                protected void onSuccess(PostMailBean data, boolean fromCache) {
                    Toast.makeText(StationMasterEmailActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only after a successful submission; the error branch
                    // leaves the entered text in place.
                    finish();
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    Toast.makeText(StationMasterEmailActivity.this, "提交失败：" + errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

}
