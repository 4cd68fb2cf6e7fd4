/*
 * Shows the about screen with a fixed title, a back button that closes it, and a version label.
 */
package com.elvavan.drawing.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // The version text is hard-coded, not read from the package info.
        tvVersion.setText("V1.2");
    }
}
