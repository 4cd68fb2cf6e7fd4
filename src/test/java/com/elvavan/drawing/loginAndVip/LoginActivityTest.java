/*
 * Tests the login screen and holds the helpers that the other account tests import statically:
 * text, toast, tips and signUp. Names get a System.nanoTime suffix so each sign-up differs from
 * accounts already in the in-memory BmobUser service. In the buy flow, login opens VIP only for a
 * non-VIP account. WeChat login creates an account for a new code and logs into it when the name
 * is already taken.
 */
package com.elvavan.drawing.loginAndVip;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.PrivacyActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    public static final String PASS = "secret1";

    /**
     * Searches depth first for the first TextView and returns its text, so it works on dialog
     * decor views and on rows whose label sits inside a container. It returns null when there is
     * no TextView; a TextView with empty text still ends the search.
     */
    public static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Each row: the fields' values, then the tip that clicking the button must show. */
    public static void tips(Activity a, int button, EditText[] f, String[]... rows) {
        for (String[] r : rows) {
            for (int i = 0; i < f.length; i++) f[i].setText(r[i]);
            click(a, button);
            assertEquals(r[f.length], text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
    }

    /** Signs up a new account with password PASS and the given key/value pairs; it stays logged in. */
    public static String signUp(Object... kv) {
        BmobUser u = new BmobUser();
        String name = "t3user" + System.nanoTime();
        u.setUsername(name);
        u.setPassword(PASS);
        for (int i = 0; i < kv.length; i += 2) u.setValue((String) kv[i], kv[i + 1]);
        // The listener ignores the outcome, since a successful sign-up also makes the new account
        // the current user.
        u.signUp(new SaveListener<BmobUser>() {
            public void done(BmobUser r, BmobException e) {
            }
        });
        // The sign-up answer is posted to the main looper, so idle must run before the caller can
        // rely on being logged in.
        idle();
        return name;
    }

    private LoginActivity start(boolean buy) {
        // Logging out first keeps the activity from starting with a user left over from an earlier
        // sign-up.
        BmobUser.logOut();
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("isBuy", buy)).setup().get();
    }

    @Test
    public void validatesThenLogsInAndOpensVipInTheBuyFlow() {
        String name = signUp("vip", false);
        LoginActivity a = start(true);
        clickOpens(a, R.id.register, RegisterActivity.class);
        assertEquals(1, clickOpens(a, R.id.userRule, PrivacyActivity.class).getIntExtra("type", -1));
        tips(a, R.id.login, new EditText[]{a.account, a.password}, new String[]{"", "", "请输入账号"},
                new String[]{name, "", "请输入密码"}, new String[]{name, "wrong1", "username or password incorrect."});
        assertFalse(BmobUser.isLogin());
        a.password.setText(PASS);
        click(a, R.id.login);
        assertEquals("登录成功", toast());
        assertTrue(a.isFinishing() && BmobUser.isLogin());
        // In the buy flow a non-VIP account is sent on to VipActivity after logging in.
        assertEquals(VipActivity.class.getName(), nextStarted(a));

        name = signUp("vip", true);
        a = start(true);
        a.account.setText(name);
        a.password.setText(PASS);
        click(a, R.id.login);
        assertTrue(a.isFinishing());
        // A VIP account in the same flow finishes without starting anything.
        assertNull(nextStarted(a));
    }

    /**
     * Feeds a WeChat auth response straight to the login helper, as the WeChat SDK callback would.
     */
    private void auth(int err, String code) {
        SendAuth.Resp r = new SendAuth.Resp();
        r.errCode = err;
        r.code = code;
        WechatLoginHelper.getInstance().onAuthResp(r);
    }

    @Test
    public void wechatLoginSignsUpThenLogsInWhenTaken() {
        String code = "t3" + System.nanoTime();
        // Both rounds use the same code. The first round creates the account o_<code> with the
        // nickname 微信用户<code>, and the second finds that name taken and logs into it. Both rounds
        // check the same username and nickname.
        for (int round = 0; round < 2; round++) {
            LoginActivity a = start(false);
            // The click alone yields the failure toast here; only the hand-fed auth responses move
            // the login on.
            click(a, R.id.loginWechat);
            assertEquals("登录失败", toast());
            auth(BaseResp.ErrCode.ERR_USER_CANCEL, null);
            assertEquals("用户取消", toast());
            auth(BaseResp.ErrCode.ERR_OK, code);
            waitUntil(a::isFinishing);
            assertEquals("登录成功", toast());
            assertEquals("o_" + code, BmobUser.getCurrentUser(BmobUser.class).getUsername());
            assertEquals("微信用户" + code, BmobUser.getObjectByKey("nickName"));
        }
    }
}
