/*
 * Creates a Bmob account from an account name and password after local checks, then logs the new
 * session out again, so the user is signed out when the screen closes. A second button opens the
 * user rules through PrivacyActivity. Sign-up errors are shown as tips on the tapped button, and
 * code 202 maps to an account-exists message.
 */
package com.elvavan.drawing.loginAndVip;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.PrivacyActivity;
import com.elvavan.drawing.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.login_registeractivity;
    }


    @Override
    protected void initView() {
        //设置标题
        topBar.setTitle("注册");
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
     * Checks run in order and stop at the first failure: the account must be non-empty and at
     * least 6 characters, the password the same, and the confirmation must match. For example,
     * account abc12 fails at length 5 before the password is looked at.
     */
    @OnClick
    public void registerAction(View view){
        switch (view.getId()){
            case R.id.register:
                String accountString=account.getText().toString();
                String passString=password.getText().toString();
                String pass1=password1.getText().toString();
                if(accountString.isEmpty()){
                    showWarningTip(view,"请输入账号");
                    return;
                }
                if(accountString.length()<6){
                    showWarningTip(view,"账号的长度不能少于6个字符");
                    return;
                }
                if(passString.isEmpty()){
                    showWarningTip(view,"请输入密码");
                    return;
                }
                if(passString.length()<6){
                    showWarningTip(view,"密码的长度不能少于6个字符");
                    return;
                }
                if(!pass1.equals(passString)){
                    showWarningTip(view,"密码不一致");
                    return;
                }
                // The callback dismisses the dialog first, so every outcome clears it.
                showLoading("请稍后...");
                BmobUser bmobUser = new BmobUser();
                bmobUser.setUsername(accountString);
                bmobUser.setPassword(passString);
                bmobUser.signUp(new SaveListener<BmobUser>() {
                    @Override
                    public void done(BmobUser bmobUser, BmobException e) {
                        dismissLoading();
                        if(e==null){
                            // Signing up leaves the new user logged in; logging out here means the
                            // account must be entered on the login screen to start a session.
                            BmobUser.logOut();
                            Toast.makeText(RegisterActivity.this,"注册成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            if(e.getErrorCode()==202){
                                showErrorTip(view,"账号已存在");
                            }else {
                                String message=e.getMessage();
                                // An empty message falls back to a generic failure text; unlike
                                // the password screen, a server message is shown as an error tip.
                                if(message.isEmpty()){
                                    showErrorTip(view,"注册失败");
                                }else {
                                    showErrorTip(view,message);
                                }

                            }
                        }
                    }
                });
                break;
            case R.id.userRule:
                PrivacyActivity.launch(this,1);
                break;
        }
    }
}
