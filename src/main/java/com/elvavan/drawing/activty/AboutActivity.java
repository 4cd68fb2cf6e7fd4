package com.elvavan.drawing.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    TextView tvVersion;

    private void onBackClick(View i) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.q("关于我们");
        topBar.m().setOnClickListener(v -> onBackClick(v));
        tvVersion.setText("V1.2");
    }
}
