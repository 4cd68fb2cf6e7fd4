/*
 * Plain field holder for a WeChat user's openid, nickname and error code.
 */
package com.elvavan.drawing.loginAndVip.wechatpay;

public class WechatUserInfo {
    public String errcode;
    public String openid;
    public String nickname;
}
