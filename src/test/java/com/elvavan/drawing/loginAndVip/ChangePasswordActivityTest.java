/*
 * Signs up a user, then walks the password form through each validation tip and a wrong old
 * password before a correct change finishes the screen.
 */
package com.elvavan.drawing.loginAndVip;

import static com.elvavan.drawing.loginAndVip.LoginActivityTest.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePasswordActivityTest extends AppTestBase {

    @Test
    public void validatesRefusesAWrongOldPasswordThenChangesIt() {
        signUp();
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each row holds the old, new and repeated password, then the expected tip. The last tip
        // is the message of the BmobException that updateCurrentUserPassword raises when the old
        // password does not match.
        tips(a, R.id.edit, new EditText[]{a.password, a.password1, a.password2}, new String[]{"", "", "", "请输入旧密码"},
                new String[]{PASS, "", "", "请输入新密码"}, new String[]{PASS, "abcde", "abcde", "新密码的长度不能少于6个字符"},
                new String[]{PASS, "secret2", "secret3", "密码不一致"}, new String[]{"wrong1", "secret2", "secret2", "old password incorrect."});
        assertFalse(a.isFinishing());
        a.password.setText(PASS);
        click(a, R.id.edit);
        assertEquals("密码修改成功", toast());
        assertTrue(a.isFinishing());
    }
}
