/*
 * Walks the register form through its validation tips and registers a new name, checking that no
 * one is left logged in. It then opens the screen again with the same name to get the taken-name
 * tip.
 */
package com.elvavan.drawing.loginAndVip;

import static com.elvavan.drawing.loginAndVip.LoginActivityTest.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import cn.bmob.v3.BmobUser;
import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void validatesRegistersLoggedOutAndRefusesATakenName() {
        String name = "t3reg" + System.nanoTime();
        for (int round = 0; round < 2; round++) {
            RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            EditText[] f = {a.account, a.password, a.password1};
            if (round == 0) {
                // Each row holds the account, password and repeated password, then the expected
                // tip. Account and password both need at least six characters, so abcde, with
                // five, is refused for each.
                tips(a, R.id.register, f, new String[]{"", "", "", "请输入账号"}, new String[]{"abcde", "", "", "账号的长度不能少于6个字符"},
                        new String[]{name, "", "", "请输入密码"}, new String[]{name, "abcde", "abcde", "密码的长度不能少于6个字符"},
                        new String[]{name, PASS, "secret2", "密码不一致"});
                a.password1.setText(PASS);
                click(a, R.id.register);
                assertEquals("注册成功", toast());
                assertTrue(a.isFinishing());
                // Registering does not leave the new account signed in, unlike the signUp helper.
                assertFalse(BmobUser.isLogin());
            } else {
                tips(a, R.id.register, f, new String[]{name, PASS, PASS, "账号已存在"});
                assertFalse(a.isFinishing());
            }
        }
    }
}
