/*
 * Receives WeChat's replies. The activity is created, or sent a new intent, by the WeChat client
 * and lets IWXAPI parse that intent and dispatch it to onReq or onResp. It finishes after either
 * callback or when the intent is not one WeChat can handle. Login responses go to the shared
 * WechatLoginHelper, which passes them to the waiting callback.
 */
package com.elvavan.drawing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elvavan.drawing.loginAndVip.WechatLoginHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the instance is reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // false means the intent held nothing WeChat could parse, so there is nothing to wait for.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only authorization responses are forwarded; other response types are ignored.
        if (resp instanceof SendAuth.Resp) {
            WechatLoginHelper.getInstance().onAuthResp((SendAuth.Resp) resp);
        }
        finish();
    }
}
