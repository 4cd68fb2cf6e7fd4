/*
 * User centre screen that shows the signed-in user's name and offers a password change and a
 * logout.
 */
package com.elvavan.drawing.loginAndVip;

import android.content.Intent;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class UserActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("用户中心");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView username = findViewById(R.id.username);
        // The cached user's loginType decides which name is shown: WeChat logins show the stored
        // nickName, all others show the account username. Appending an empty string turns a
        // missing value into the text "null" instead of throwing.
        if ("wechat".equals(BmobUser.getObjectByKey("loginType") + "")) {
            username.setText(BmobUser.getObjectByKey("nickName") + "");
        } else {
            username.setText(BmobUser.getCurrentUser(BmobUser.class).getUsername());
        }
        findViewById(R.id.changePassword).setOnClickListener(v ->
                startActivity(new Intent(this, ChangePasswordActivity.class)));
        findViewById(R.id.logout).setOnClickListener(v -> {
            // Clears the locally cached session before closing, so VipManager.isVip sees no login
            // afterwards.
            BmobUser.logOut();
            finish();
        });
    }
}
