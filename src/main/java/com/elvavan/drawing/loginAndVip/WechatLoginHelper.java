/*
 * Connects WeChat OAuth login between the screen that starts it and WXEntryActivity, which
 * receives the reply. registerApp must run first to create the shared IWXAPI. A caller then sets a
 * callback on the singleton and calls sendAuthRequest. When WeChat answers, WXEntryActivity passes
 * the SendAuth response to onAuthResp, which turns its error code into onCodeReceived, onCancel or
 * onFailure.
 */
package com.elvavan.drawing.loginAndVip;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatLoginHelper {
    private static WechatLoginHelper instance;
    /**
     * Static and shared by all callers; it stays null until registerApp runs, and sendAuthRequest
     * reports that case as a failure.
     */
    private static IWXAPI api;
    /**
     * Holds a single listener, so a later setCallback replaces the earlier one, and responses that
     * arrive with none set are dropped.
     */
    private WechatLoginCallback callback;

    public interface WechatLoginCallback {
        void onFailure();

        void onCodeReceived(String code);

        void onCancel();
    }

    public static void registerApp(Context context, String appId) {
        // Uses the application context so the static api does not keep a short-lived activity
        // alive.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);
    }

    public static WechatLoginHelper getInstance() {
        if (instance == null) {
            instance = new WechatLoginHelper();
        }
        return instance;
    }

    public void setCallback(WechatLoginCallback callback) {
        this.callback = callback;
    }

    //拉起微信授权登录
    public void sendAuthRequest() {
        if (api == null || !api.isWXAppInstalled()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests the user-profile scope; state is a fixed tag that WeChat echoes
        // back in its response.
        req.scope = "snsapi_userinfo";
        req.state = "drawing_wechat_login";
        api.sendReq(req);
    }

    //WXEntryActivity收到微信的授权结果后调用
    public void onAuthResp(SendAuth.Resp resp) {
        if (callback == null) {
            return;
        }
        // ERR_OK carries the authorization code for the callback. A user cancel is reported on its
        // own, and every other error code counts as a failure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onCodeReceived(resp.code);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onCancel();
        } else {
            callback.onFailure();
        }
    }
}
