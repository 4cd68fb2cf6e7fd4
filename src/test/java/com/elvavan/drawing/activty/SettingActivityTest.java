/*
 * Drives the settings screen through a logged-out pass and two signed-in passes, checking the name
 * it shows and which screen each row opens. Between passes the controller is paused and resumed so
 * the screen picks up the user just signed up before its name is checked.
 */
package com.elvavan.drawing.activty;

import static com.elvavan.drawing.loginAndVip.LoginActivityTest.*;
import static org.junit.Assert.*;

import cn.bmob.v3.BmobUser;
import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.elvavan.drawing.loginAndVip.LoginActivity;
import com.elvavan.drawing.loginAndVip.UserActivity;
import com.elvavan.drawing.loginAndVip.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void showsTheAccountAndOpensEachScreen() {
        BmobUser.logOut();
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        assertEquals("登录/注册", text(a.username));
        // While logged out, the VIP row goes to login with isBuy set true, the flag that
        // LoginActivityTest shows sending a non-VIP user on to VipActivity after login.
        assertTrue(clickOpens(a, R.id.vip, LoginActivity.class).getBooleanExtra("isBuy", false));
        clickOpens(a, R.id.loginLayout, LoginActivity.class);
        clickOpens(a, R.id.about, AboutActivity.class);
        clickOpens(a, R.id.feedback, FeedBackActivity.class);
        // The user agreement row passes type 1 and the privacy row type 0; the default of -1 makes
        // a missing extra fail the check.
        assertEquals(1, clickOpens(a, R.id.userrule, PrivacyActivity.class).getIntExtra("type", -1));
        assertEquals(0, clickOpens(a, R.id.privacy, PrivacyActivity.class).getIntExtra("type", -1));

        String name = signUp();
        c.pause().resume();
        assertEquals(name, text(a.username));
        clickOpens(a, R.id.vip, VipActivity.class);
        clickOpens(a, R.id.usercenter, UserActivity.class);
        // A second account with loginType wechat and a nickName becomes the current user, and the
        // screen then shows the nickname, not the generated username.
        signUp("loginType", "wechat", "nickName", "微信昵称");
        c.pause().resume();
        assertEquals("微信昵称", text(a.username));
        c.destroy();
    }
}
