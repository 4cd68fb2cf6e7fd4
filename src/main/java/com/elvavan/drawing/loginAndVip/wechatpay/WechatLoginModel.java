/*
 * Plain field holder for a WeChat login's openid and access token.
 */
package com.elvavan.drawing.loginAndVip.wechatpay;

public class WechatLoginModel {
    public String openid;
    public String access_token;
}
