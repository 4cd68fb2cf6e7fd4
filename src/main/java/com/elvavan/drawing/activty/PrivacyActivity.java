/*
 * Shows one of three bundled HTML documents in a WebView. Once a page loads, it calls the page's
 * own script functions to fill in the company and app names. launch picks the document through an
 * integer type passed in the intent.
 */
package com.elvavan.drawing.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    /**
     * type 0 opens the privacy policy, 2 the purchase notes, and any other value, such as 1, the
     * user agreement.
     */
    public static void launch(Context ctx, int type) {
        Intent intent = new Intent(ctx, PrivacyActivity.class);
        intent.putExtra("type", type);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both script calls run after each page load, and their return values are ignored.
                // The names go between single quotes without escaping, so they must contain no
                // quote or backslash for the script to parse. The pages must define setCompany and
                // textModify.
                super.onPageFinished(view, url);
                //页面加载完毕后，调用js中的方法，给js传参数
                webView.evaluateJavascript("setCompany(\'" + getString(R.string.companyname) + "\')", new ValueCallback<String>() {
                    //接收js中返回值
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name)+ "')", new ValueCallback<String>() {
                    //receive js return result
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }
}
