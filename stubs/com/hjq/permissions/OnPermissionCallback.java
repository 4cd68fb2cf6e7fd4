// Stand-in for XXPermissions' callback (not served by any registry): onGranted() gets the
// granted permissions (all = every requested one), onDenied() the denied ones (never = no
// rationale to show, i.e. denied for good).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> granted, boolean all);

    void onDenied(List<String> denied, boolean never);
}
