/*
 * Member centre screen. It reads the cached VIP flag through VipManager.isVip and shows either an
 * opened or a non-member status. Only for non-members does it wire the buy button to start a
 * WeChat payment. The notice link opens PrivacyActivity with type 2.
 */
package com.elvavan.drawing.loginAndVip;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.PrivacyActivity;
import com.elvavan.drawing.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class VipActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("会员中心");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView status = findViewById(R.id.vipStatus);
        View buy = findViewById(R.id.buy);
        // Checked once in initView, so a purchase finished while this screen stays open is not
        // shown until the screen is recreated.
        if (VipManager.isVip()) {
            status.setText("已开通");
            buy.setVisibility(View.GONE);
        } else {
            status.setText("非会员");
            buy.setOnClickListener(v -> pay());
        }
        // Type 2 is the purchase-notice page; PrivacyActivityTest maps 0, 1 and 2 to privacy
        // policy, user agreement and purchase notice.
        findViewById(R.id.notice).setOnClickListener(v -> PrivacyActivity.launch(this, 2));
    }

    //微信支付，支付参数由服务端下单后返回
    private void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Without the WeChat client installed, the user is asked to install it and no request is
        // sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registers the app id with the WeChat client before sendReq so the client accepts
        // requests from this app.
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_PARTNER_ID";
        req.prepayId = "YOUR_PREPAY_ID";
        // Fixed package value that WeChat app payment expects alongside the order fields.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "YOUR_NONCE_STR";
        req.timeStamp = "YOUR_TIMESTAMP";
        req.sign = "YOUR_SIGN";
        // Hands the request to the WeChat client; this method receives no payment outcome.
        api.sendReq(req);
    }
}
