/*
 * Collects a feedback message of up to 200 characters and an optional contact, then posts them to
 * the feedback API. A text watcher keeps the content within the limit and refreshes the
 * "current/max" counter on every change. The commit click rejects empty content, shows a progress
 * dialog and enqueues the request. Both callbacks dismiss the dialog and show the server's
 * message; the screen closes only on success.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.request.FeedbackInput;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;

import retrofit2.Call;

public class FeedbackActivity extends BaseActivity {
    /**
     * Limit enforced by the text watcher and shown as the denominator of the counter hint.
     */
    private static final int MAX_CONTENT_LENGTH = 200;

    @BindView(R.id.et_content)
    EditText mContentEditText;

    @BindView(R.id.tv_count_hint)
    TextView mCountHintView;

    @BindView(R.id.et_contact)
    EditText mPhoneEditText;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);

        setActivityTitle(R.string.feedback);
        // Shows 0 against 200 before the user types anything.
        updateCountHint(0);

        ExtendUtil.showSoftInput(mContentEditText);
        mContentEditText.setSelection(0);
        mContentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("TAG", "[start, before, count] = [{}, {}, {}]", start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every edit. Example: pasting text that brings the total to 205
                // characters fails this check, so the text is cut to 200. That setText fires this
                // watcher again; the second call sees 200, passes the check and just refreshes the
                // hint.
                if (s.toString().length() <= MAX_CONTENT_LENGTH) {
                    updateCountHint(s.toString().length());
                    return;
                }

                // Truncate input that exceeds the maximum length
                mContentEditText.setText(s.toString().substring(0, MAX_CONTENT_LENGTH));
                // Puts the cursor at the end of the cut text, after the last kept character.
                mContentEditText.setSelection(MAX_CONTENT_LENGTH);
                updateCountHint(MAX_CONTENT_LENGTH);
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void onCommitClick() {
        // Only fully empty content is rejected. Text made only of spaces passes and is sent.
        if (TextUtils.isEmpty(mContentEditText.getText().toString())) {
            DialogUtil.showShortPromptToast(FeedbackActivity.this, R.string.please_input_feedback);
            return;
        }

        // The dialog stays up until one of the callbacks below dismisses it.
        showProgressDialog();
        feedback();
    }

    private void feedback() {
        FeedbackInput input = new FeedbackInput();
        // The contact field is sent as typed and may be empty.
        input.content = mContentEditText.getText().toString();
        input.contact = mPhoneEditText.getText().toString();

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().feedback(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // retInfo is the callback's message text. On success it is shown as a toast, then
                // the screen closes.
                DialogUtil.showShortPromptToast(FeedbackActivity.this, retInfo);
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                // Errors show the same retInfo text, not errorMsg, and leave the screen open so
                // the user can retry.
                DialogUtil.showShortPromptToast(FeedbackActivity.this, retInfo);
            }
        });
    }

    private void updateCountHint(int currentCount) {
        // Fills R.string.percent with the current count and the limit as strings, e.g. "37" and
        // "200".
        mCountHintView.setText(getString(R.string.percent, String.valueOf(currentCount), String.valueOf(MAX_CONTENT_LENGTH)));
    }
}
