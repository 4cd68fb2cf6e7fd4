/*
 * Checks the user center and the VIP screen for a freshly signed-up user: the username shown, the
 * password link, logout, and the status shown for a non-VIP and a VIP account.
 */
package com.elvavan.drawing.loginAndVip;

import static com.elvavan.drawing.loginAndVip.LoginActivityTest.*;
import static org.junit.Assert.*;

import android.view.View;

import cn.bmob.v3.BmobUser;
import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserAndVipActivityTest extends AppTestBase {

    @Test
    public void userCenterShowsTheAccountChangesPasswordAndLogsOut() {
        String name = signUp();
        UserActivity a = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals(name, text(a.findViewById(R.id.username)));
        clickOpens(a, R.id.changePassword, ChangePasswordActivity.class);
        click(a, R.id.logout);
        assertFalse(BmobUser.isLogin());
        assertTrue(a.isFinishing());
    }

    @Test
    public void vipShowsTheStatusStaysUnpaidWithoutWechatAndOpensTheNotice() {
        signUp("vip", false);
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("非会员", text(a.findViewById(R.id.vipStatus)));
        // Without WeChat installed, buying only toasts that it must be installed and leaves the
        // user non-VIP.
        click(a, R.id.buy);
        assertEquals("请先安装微信", toast());
        assertFalse(VipManager.isVip());
        // The notice row opens PrivacyActivity with type 2; other screens use 0 for privacy and 1
        // for the user agreement.
        assertEquals(2, clickOpens(a, R.id.notice, PrivacyActivity.class).getIntExtra("type", -1));
        // A second sign-up with vip true becomes the current user, and a newly built screen shows
        // it as opened with the buy button gone.
        signUp("vip", true);
        a = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("已开通", text(a.findViewById(R.id.vipStatus)));
        assertEquals(View.GONE, a.findViewById(R.id.buy).getVisibility());
    }
}
