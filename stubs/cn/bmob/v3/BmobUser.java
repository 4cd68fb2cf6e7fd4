// Stand-in for the Bmob sign-in service SDK (cn.bmob.v3; served, but unusable here: native code and a
// remote service). The service's accounts live in memory (username -> record with password and values);
// the signed-in user is a local copy of its record, as Bmob caches it. Each request is answered later on
// the main looper (callbacks posted there, as Bmob delivers them); logOut is immediate.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobUser {
    private static final Map<String, BmobUser> accounts = new HashMap<>();
    private static BmobUser current;

    private String username;
    private String password;
    private final Map<String, Object> values = new HashMap<>();

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    public static boolean isLogin() {
        return current != null;
    }

    /**
     * cls.cast throws for any subclass of BmobUser, unlike Bmob, which builds an instance of the
     * given class from its cached user.
     */
    public static <T> T getCurrentUser(Class<T> cls) {
        return cls.cast(current);
    }

    public static Object getObjectByKey(String key) {
        return current == null ? null : current.values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> void signUp(SaveListener<T> listener) {
        post(() -> {
            if (accounts.containsKey(username)) {
                listener.done(null, new BmobException(202, "username '" + username + "' already taken."));
                return;
            }
            accounts.put(username, copy(this));
            current = copy(this);
            listener.done((T) current, null);
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        post(() -> {
            BmobUser record = accounts.get(account);
            if (record == null || !record.password.equals(password)) {
                listener.done(null, new BmobException(101, "username or password incorrect."));
                return;
            }
            current = copy(record);
            listener.done((T) current, null);
        });
    }

    public static void logOut() {
        current = null;
    }

    public static void updateCurrentUserPassword(String oldPwd, String newPwd, UpdateListener listener) {
        post(() -> {
            BmobUser record = current == null ? null : accounts.get(current.username);
            if (record == null || !record.password.equals(oldPwd)) {
                listener.done(new BmobException(210, "old password incorrect."));
                return;
            }
            record.password = newPwd;
            listener.done(null);
        });
    }

    public static void fetchUserInfo(FetchUserInfoListener<BmobUser> listener) {
        post(() -> {
            if (current == null) {
                listener.done(null, new BmobException(9024, "not logged in."));
                return;
            }
            current = copy(accounts.get(current.username));
            listener.done(current, null);
        });
    }

    private static BmobUser copy(BmobUser from) {
        BmobUser user = new BmobUser();
        user.username = from.username;
        user.password = from.password;
        user.values.putAll(from.values);
        return user;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
