/*
 * Keeps one boolean preference that decides whether the consent dialog appears. show returns at
 * once when that flag is set. Otherwise it builds a dialog that cannot be cancelled: its links
 * open the policy pages, and its buttons either record consent or close the calling activity.
 */
package com.elvavan.drawing.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;

import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.PrivacyActivity;

/**
 * 首次启动时的用户协议 / 隐私政策确认框。同意后记住，不再显示；不同意则关闭页面。
 */
public class StartupDialog {

    private static final String PREFS = "startupConfig";
    private static final String KEY_AGREED = "agreed";

    public static void show(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_startup);
        // Not cancellable, so back or an outside tap cannot close it without a choice.
        dialog.setCancelable(false);
        // Type 1 opens the user agreement and type 0 the privacy policy in PrivacyActivity; the
        // dialog stays open meanwhile.
        dialog.findViewById(R.id.agreement).setOnClickListener(v -> PrivacyActivity.launch(activity, 1));
        dialog.findViewById(R.id.privacy).setOnClickListener(v -> PrivacyActivity.launch(activity, 0));
        dialog.findViewById(R.id.agree).setOnClickListener(v -> {
            // commit writes synchronously, so the flag is saved before the dialog closes and the
            // next show returns early.
            prefs.edit().putBoolean(KEY_AGREED, true).commit();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.disagree).setOnClickListener(v -> {
            // Declining stores nothing, so the dialog appears again on the next start.
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }
}
