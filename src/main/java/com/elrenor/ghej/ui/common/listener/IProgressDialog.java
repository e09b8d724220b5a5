/*
 * Three calls for showing and dismissing a loading indicator; implementers decide how each dialog
 * looks.
 */
package com.elrenor.ghej.ui.common.listener;

/**
 * 加载框：由Activity实现，Fragment通过宿主Activity调用
 */
public interface IProgressDialog {

    void showLoadingDialog();

    void showProgressDialog();

    void dismissProgressDialog();
}
