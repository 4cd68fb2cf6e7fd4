/*
 * Shows the feedback screen. The submit button shows a thank-you toast and closes the screen, and
 * the top-bar back button closes it too.
 */
package com.elvavan.drawing.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.feedback;
    }

    //提交按钮响应方法
    @OnClick
    public void onClick(View v) {
        // The annotation carries no id; FeedBackActivity_ViewBinding attaches this handler to the
        // submit button.
        Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
