/*
 * Settings screen that shows who is signed in and routes taps to the about, feedback, VIP,
 * user-center and policy screens. The name label is rebuilt from the current Bmob session on every
 * resume, so it reflects logins or logouts done in the screens opened from here. Taps reach
 * onClick through the view binding, which switches on the tapped view's ID. The VIP and account
 * entries check the login state first and send signed-out users to LoginActivity instead.
 */
package com.elvavan.drawing.activty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.loginAndVip.LoginActivity;
import com.elvavan.drawing.loginAndVip.UserActivity;
import com.elvavan.drawing.loginAndVip.VipActivity;

public class SettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_ui;
    }
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.nick)
    TextView username;

    /**
     * Shows the stored nickName for users whose loginType is wechat, the account name for other
     * signed-in users, and the login/register prompt when no one is signed in.
     */
    private void refreshUserName(){
        if(BmobUser.isLogin()){
            BmobUser user = BmobUser.getCurrentUser(BmobUser.class);
            // Appending an empty string turns a missing loginType into the text null, which does
            // not match wechat, so such users fall through to the username branch.
            if("wechat".equals(BmobUser.getObjectByKey("loginType")+"")){
                username.setText(BmobUser.getObjectByKey("nickName")+"");
            }else {
                username.setText(user.getUsername());
            }
        }else {
            username.setText("登录/注册");
        }
    }
    @Override
    protected void initView() {
        //设置标题
        topBar.setTitle("设置");
        //标题文字设为白色
        ((QMUIQQFaceView) topBar.getTopBar().getTitleContainerView().getChildAt(0))
                .setTextColor(getResources().getColor(R.color.white));

        //给返回按钮设置点击事件
        QMUIAlphaImageButton backButton =  topBar.addRightImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @OnClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            case R.id.vip:
                if(BmobUser.isLogin()){
                    startActivity(new Intent(SettingActivity.this, VipActivity.class));
                }else{
                    // Opens login in buy mode, so after a successful sign-in a user who is not VIP
                    // is sent on to VipActivity.
                    LoginActivity.startForBuy(this,true);
                }
                break;
            case R.id.loginLayout:
            case R.id.usercenter:
                if(BmobUser.isLogin()){
                    startActivity(new Intent(SettingActivity.this, UserActivity.class));
                }else{
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                }
                break;
            case R.id.userrule:
                PrivacyActivity.launch(this,1);
                break;
            case R.id.privacy:
                PrivacyActivity.launch(this,0);
                break;

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        refreshUserName();
    }
}
