/*
 * Base screen that fixes the setup order in onCreate and provides a shared back button, a title
 * setter, a swipe-right-to-close gesture and two blocking dialogs. Subclasses supply the layout
 * and override the empty hooks. Views exist only from initHeaderView on, since setContentView runs
 * just before it. Each dialog is created once, on first use, and then reused;
 * dismissProgressDialog hides whichever one is showing. Permission results are also passed on to
 * PermissionMediator.
 */
package com.elrenor.ghej.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.common.permission.PermissionMediator;
import com.elrenor.ghej.ui.common.dialog.LoadingDialog;
import com.elrenor.ghej.ui.common.listener.IProgressDialog;
import com.elrenor.ghej.utils.ExtendUtil;

/**
 * 页面基类：getIntentData -> setContentView(getContentLayout) -> initHeaderView -> initContentView -> initData。
 * 公共标题栏(layout_title_bar)的tv_back关闭页面；向右快速滑动关闭页面，setBlockFling(true)可禁止。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, IProgressDialog {

    private static final String TAG = BaseActivity.class.getSimpleName();

    private volatile LoadingDialog mLoadingDialog;
    private volatile ProgressDialog mProgressDialog;
    private GestureDetector mGestureDetector;
    private boolean mBlockFling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntentData runs before setContentView, so an override cannot look up views yet.
        // Whatever it stores is available to getContentLayout and to every later hook.
        getIntentData();
        setContentView(getContentLayout());
        initHeaderView();
        initContentView();
        initData();
    }

    protected abstract int getContentLayout();

    protected void getIntentData() {
    }

    protected void initHeaderView() {
        // The back view is optional; a layout without tv_back just gets no listener.
        View backView = findViewById(R.id.tv_back);
        if (backView != null) {
            backView.setOnClickListener(this);
        }
    }

    protected void initContentView() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick must call super, or the back button stops working.
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    protected void setActivityTitle(int resId) {
        // A resource id of 0 counts as no title and leaves the current text unchanged.
        if (resId != 0) {
            setActivityTitle(getString(resId));
        }
    }

    protected void setActivityTitle(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 是否禁止向右滑动关闭页面
     */
    protected void setBlockFling(boolean blockFling) {
        mBlockFling = blockFling;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector is built on the first touch and then receives every event while flinging is
        // allowed. super is always called, so child views still get the events and the gesture
        // only adds the close behaviour.
        if (!mBlockFling) {
            if (mGestureDetector == null) {
                mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        float dx = e2.getX() - e1.getX();
                        // Closes only on a rightward fling longer than 100dp whose horizontal
                        // distance is more than twice the vertical one. For example, with 100dp
                        // under 300px, dx 300px and dy 100px passes, while dy 160px fails because
                        // 300 is not greater than 320.
                        if (dx > ExtendUtil.dip2px(BaseActivity.this, 100) && dx > 2 * Math.abs(e2.getY() - e1.getY())) {
                            finish();
                            return true;
                        }
                        return false;
                    }
                });
            }
            mGestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is not cancelable, so it stays on screen until dismissProgressDialog is
        // called.
        if (mLoadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog(this, R.style.loading_dialog);
            dialog.setCancelable(false);
            mLoadingDialog = dialog;
        }

        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Showing is skipped if the dialog is already visible or the activity is finishing. A
        // BadTokenException from a window that is going away is logged instead of crashing the
        // app.
        if (!mLoadingDialog.isShowing() && !this.isFinishing()) {
            try {
                mLoadingDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    @Override
    public void showProgressDialog() {
        // Unlike the loading dialog, this one can be cancelled with back or by touching outside
        // it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setMessage(getString(R.string.loading));
        }

        mProgressDialog.setCanceledOnTouchOutside(true);
        if (!mProgressDialog.isShowing() && !this.isFinishing()) {
            try {
                mProgressDialog.show();
            } catch (WindowManager.BadTokenException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void dismissProgressDialog() {
        // Both dialogs are checked, since either one may be showing; they are only dismissed and
        // kept for reuse.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
