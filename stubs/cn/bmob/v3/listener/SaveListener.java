// Stand-in for the Bmob sign-in service SDK (cn.bmob.v3): the callback of BmobUser.signUp.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T result, BmobException e);
}
