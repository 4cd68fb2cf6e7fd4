/*
 * Gives fragments a shared creation order: inflate the subclass layout, bind views with
 * ButterKnife, then call initData and initView, in that order. onDestroy cancels any tip or
 * loading dialog still held.
 */
package com.elvavan.drawing.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog loadingDialog;
    private QMUITipDialog pendingDialog;

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (pendingDialog != null) {
            pendingDialog.cancel();
            pendingDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
