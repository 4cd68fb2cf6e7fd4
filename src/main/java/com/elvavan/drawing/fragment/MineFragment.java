/*
 * Shows the "mine" screen, with a top bar titled at startup and four rows that open the about,
 * feedback and privacy screens. MineFragment_ViewBinding attaches onClick to those four row ids,
 * since the annotation here lists none.
 */
package com.elvavan.drawing.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.AboutActivity;
import com.elvavan.drawing.activty.FeedBackActivity;
import com.elvavan.drawing.activty.PrivacyActivity;
import com.elvavan.drawing.base.BaseFragment;

public class MineFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
    }

    /**
     * Dispatches on the clicked id, and any other id does nothing. PrivacyActivity gets 0 for the
     * privateRule row and 1 for the userRule row.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.privateRule:
                PrivacyActivity.launch(getActivity(), 0);
                break;
            case R.id.userRule:
                PrivacyActivity.launch(getActivity(), 1);
                break;
        }
    }
}
