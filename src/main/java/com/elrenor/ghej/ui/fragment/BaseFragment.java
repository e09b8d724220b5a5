/*
 * A base fragment that inflates getContentLayout() without attaching it to the container. On every
 * onCreateView it then runs initContentView and initData in that order, with mContext already set.
 * Loading and progress dialogs go to the host activity, but only when that activity implements
 * IProgressDialog.
 */
package com.elrenor.ghej.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.ghej.ui.common.listener.IProgressDialog;

/**
 * Fragment基类：onCreateView加载getContentLayout()到mRootView，再initContentView、initData。
 * 加载框交给宿主Activity(IProgressDialog)显示。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected View mRootView;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the init hooks so that subclasses can use mContext inside them.
        mContext = getActivity();
        mRootView = inflater.inflate(getContentLayout(), container, false);
        initContentView();
        initData();
        return mRootView;
    }

    protected abstract int getContentLayout();

    protected void initContentView() {
    }

    protected void initData() {
    }

    /**
     * 已添加的tab再次切换到前台时调用(FragmentTabController)
     */
    protected void onSwitch() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        // If the fragment is detached, or the host does not implement IProgressDialog, the
        // instanceof check fails and the call does nothing.
        if (getActivity() instanceof IProgressDialog) {
            ((IProgressDialog) getActivity()).showLoadingDialog();
        }
    }

    public void showProgressDialog() {
        if (getActivity() instanceof IProgressDialog) {
            ((IProgressDialog) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof IProgressDialog) {
            ((IProgressDialog) getActivity()).dismissProgressDialog();
        }
    }
}
