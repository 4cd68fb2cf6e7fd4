// Stand-in for XXPermissions' request (not served by any registry): e(activity) starts it, c() sets
// the permissions, d(callback) checks them with the OS and asks the OS for the missing ones through
// a headless fragment, then reports the answer.
package f.d.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g_2 {

    private final FragmentActivity activity;
    private String[] permissions;

    private g_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public static g_2 e(Activity activity) {
        return new g_2((FragmentActivity) activity);
    }

    public g_2 c(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void d(b callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.b(Arrays.asList(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.missing = missing;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /** Asks the OS; the answer comes back to onRequestPermissionsResult, which reports and removes it. */
    public static class PermissionFragment extends Fragment {

        public static final String TAG = "permission_request";

        String[] permissions;
        List<String> missing;
        b callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            // An interrupted request comes back empty: what was missing stays denied.
            List<String> denied = new ArrayList<>(missing);
            for (int i = 0; i < asked.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    denied.remove(asked[i]);
                }
            }
            List<String> granted = new ArrayList<>(Arrays.asList(permissions));
            granted.removeAll(denied);
            boolean never = false;
            for (String permission : denied) {
                never |= !shouldShowRequestPermissionRationale(permission);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.b(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.a(denied, never);
            }
        }
    }
}
