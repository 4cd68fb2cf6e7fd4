// Stand-in for the Bmob sign-in service SDK (cn.bmob.v3): the callback of BmobUser.updateCurrentUserPassword.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
