/*
 * Reads and refreshes VIP status. The status lives in the vip field of Bmob's current user, so
 * refreshing the cached user also refreshes the VIP flag.
 */
package com.elvavan.drawing.loginAndVip;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;

public class VipManager {

    //从服务器刷新本地缓存的当前用户
    public static void refreshUser() {
        // Runs fetchUserInfo only for a logged-in user; otherwise the call does nothing.
        if (BmobUser.isLogin()) {
            BmobUser.fetchUserInfo(new FetchUserInfoListener<BmobUser>() {
                @Override
                public void done(BmobUser user, BmobException e) {
                }
            });
        }
    }

    //会员状态保存在用户的vip字段里，刷新用户即刷新会员状态
    public static void refreshVip() {
        refreshUser();
    }

    public static boolean isVip() {
        // Only a Boolean true counts; a missing field, null or a non-Boolean value all give false.
        return BmobUser.isLogin() && Boolean.TRUE.equals(BmobUser.getObjectByKey("vip"));
    }
}
