/*
 * Signs users in either with an account and password or through WeChat, and both paths end in a
 * Bmob account login. The WeChat path is a chain of callbacks: WechatLoginHelper returns an
 * authorization code, requestAccessToken exchanges it for an openid and token, requestUserInfo
 * fetches the profile, and registerWechatUser creates a Bmob user for that openid. If that sign-up
 * fails with code 202, it logs in as the existing user instead. The buyFlow flag, read from the
 * isBuy extra in initView, makes a successful login continue to VipActivity for users who are not
 * VIP. A loading dialog appears at the start of each attempt and is dismissed on every failure
 * branch.
 */
package com.elvavan.drawing.loginAndVip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.PrivacyActivity;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.loginAndVip.wechatpay.WechatLoginModel;
import com.elvavan.drawing.loginAndVip.wechatpay.WechatUserInfo;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    IWXAPI wxApi;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * True only when opened through startForBuy with isBuy set; it is checked only after a
     * successful account login.
     */
    private boolean buyFlow = false;
    /**
     * Second step of the WeChat path: the code from the auth callback is exchanged for an access
     * token and openid. The loading dialog shown here stays up until the chain succeeds or fails.
     */
    private void requestAccessToken(String code) {
        showLoading("正在登录...");
        // RxLife.toMain delivers the result on the main thread and ties the request to this
        // activity's lifecycle, so the handlers can update views.
        RxHttp.get(String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                code))
                .asClass(WechatLoginModel.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onAccessTokenReceived, this::onAccessTokenError);
    }

    private void requestUserInfo(String openid, String accessToken) {
        RxHttp.get(String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN",
                accessToken,
                openid))
                .asClass(WechatUserInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onUserInfoReceived, this::onUserInfoError);
    }

    private void onAccessTokenReceived(WechatLoginModel result) throws Throwable {
        requestUserInfo(result.openid,result.access_token);
    }

    private void onAccessTokenError(Throwable throwable) throws Throwable {
        dismissLoading();
        Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    private void onUserInfoReceived(WechatUserInfo info) throws Throwable {
        // A profile response that carries a non-empty errcode counts as a failure even though the
        // request itself succeeded; a null or empty errcode goes on to registration.
        if (info.errcode!=null&& !info.errcode.isEmpty()) {
            Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
            dismissLoading();
        } else {
            registerWechatUser(info);
        }
    }

    private void onUserInfoError(Throwable throwable) throws Throwable {
        dismissLoading();
        Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Final step shared by both paths. On success it calls VipManager's refreshUser and
     * refreshVip, opens VipActivity only in buy flow when isVip is false, and finishes either way.
     * On failure the tip is anchored to the top bar because no tapped view is at hand.
     */
    private void loginByAccount(String username, String pass) {
        BmobUser.loginByAccount(username, pass, new LogInListener<BmobUser>() {
            @Override
            public void done(BmobUser user, BmobException e) {
                dismissLoading();
                if (e == null) {
                    VipManager.refreshUser();
                    VipManager.refreshVip();
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    if(buyFlow && !VipManager.isVip()){
                        startActivity(new Intent(activity,VipActivity.class));
                    }
                    finish();
                } else {
                    String errorMsg = e.getMessage();
                    if (errorMsg.isEmpty()) {
                        showErrorTip(topBar, "登录失败");
                    } else {
                        showNormalTip(topBar, e.getMessage());
                    }
                }
            }
        });
    }
    /**
     * Uses the openid as both username and password, so a repeat WeChat login maps to the same
     * Bmob user. It stores nickName and loginType, which SettingActivity reads to choose the
     * displayed name.
     */
    private void registerWechatUser(WechatUserInfo info) {
        BmobUser bmobUser = new BmobUser();
        bmobUser.setUsername(info.openid);
        bmobUser.setPassword(info.openid);
        bmobUser.setValue("nickName",info.nickname);
        bmobUser.setValue("loginType","wechat");
        bmobUser.signUp(new SaveListener<BmobUser>() {
            @Override
            public void done(BmobUser bmobUser, BmobException e) {
                if (e == null) {
                    loginByAccount(info.openid,info.openid);
                } else {
                    dismissLoading();
                    // Code 202 is the same code RegisterActivity reports as an existing account,
                    // so the openid is logged in instead of failing.
                    if (e.getErrorCode() == 202) {
                        loginByAccount(info.openid,info.openid);
                    } else {
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.login_loginactivity;
    }

    /**
     * Entry point for callers that need a login before buying; isBuy becomes buyFlow in initView.
     */
    public static void startForBuy(Context context,boolean isBuy){
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("isBuy",isBuy);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        buyFlow = getIntent().getBooleanExtra("isBuy",false);
        //设置标题
        topBar.setTitle("登录");
        //给左侧的返回按钮设置点击事件
        QMUIAlphaImageButton backButton =  topBar.addLeftBackImageButton();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Handles all four bound buttons by ID. Account login only checks that both fields are
     * non-empty; the 6-character rules apply at registration, not here.
     */
    @OnClick
    public void loginAction(View view){
        switch (view.getId()){
            case R.id.login:
                String accountString=account.getText().toString();
                String passString=password.getText().toString();
                if(accountString.isEmpty()){
                    showWarningTip(view,"请输入账号");
                    return;
                }
                if(passString.isEmpty()){
                    showWarningTip(view,"请输入密码");
                    return;
                }
                showLoading("正在登录...");
                loginByAccount(accountString,passString);
                break;
            case R.id.userRule:
                PrivacyActivity.launch(this,1);
                break;
            case R.id.register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.loginWechat:
                // The callback is set on the shared helper instance before sendAuthRequest, so the
                // returned code reaches this activity's requestAccessToken.
                WechatLoginHelper.registerApp(this,"YOUR_WECHAT_APP_ID");
                WechatLoginHelper.getInstance().setCallback(new WechatLoginHelper.WechatLoginCallback() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(activity,"登录失败",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCodeReceived(String s) {
                        requestAccessToken(s);
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(activity,"用户取消",Toast.LENGTH_LONG).show();
                    }
                });
                WechatLoginHelper.getInstance().sendAuthRequest();
                break;
        }
    }
}
