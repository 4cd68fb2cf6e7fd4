/*
 * Lets a signed-in user change their password. The three fields are checked locally, then the old
 * and new passwords go to Bmob. The screen closes on success; on failure the server's message, or
 * a generic failure text, is shown.
 */
package com.elvavan.drawing.loginAndVip;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;
    @BindView(R.id.et_pass2)
    EditText password2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.login_changepasswordactivity;
    }

    @Override
    protected void initView() {
        //设置标题
        topBar.setTitle("修改密码");
        //给返回按钮设置点击事件
        QMUIAlphaImageButton backButton =  topBar.addRightImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Checks stop at the first failure with a warning anchored to the tapped view; for example, a
     * new password of abc12 is rejected at 5 characters, and abc123 with a confirmation of abc124
     * fails the match check. Only the new password has a length rule; the old one just must not be
     * empty.
     */
    @OnClick
    public void editAction(View view){
        String pass= password.getText().toString();
        String pass1=password1.getText().toString();
        String pass2=password2.getText().toString();

        if(pass.isEmpty()){
            showWarningTip(view,"请输入旧密码");
            return;
        }
        if(pass1.isEmpty()){
            showWarningTip(view,"请输入新密码");
            return;
        }
        if(pass1.length()<6){
            showWarningTip(view,"新密码的长度不能少于6个字符");
            return;
        }
        if(!pass2.equals(pass1)){
            showWarningTip(view,"密码不一致");
            return;
        }
        // The loading dialog stays up until the Bmob callback runs, which dismisses it before
        // handling either outcome.
        showLoading("请稍后...");
        BmobUser.updateCurrentUserPassword(pass, pass1, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                dismissLoading();
                if(e==null){
                    Toast.makeText(ChangePasswordActivity.this,"密码修改成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    String message=e.getMessage();
                    // An empty server message falls back to a generic failure tip; otherwise the
                    // server's own text is shown as a normal tip.
                    if(message.isEmpty()){
                        showErrorTip(view,"密码修改失败");
                    }else {
                        showNormalTip(view,message);
                    }


                }
            }
        });

    }
}
