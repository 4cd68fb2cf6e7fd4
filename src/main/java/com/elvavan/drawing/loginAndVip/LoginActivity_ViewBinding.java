/*
 * Binds LoginActivity's top bar and the account and password fields, then sends taps on the login,
 * register, user-rule and WeChat buttons to loginAction, which switches on the tapped view's ID.
 * Each lookup is required, so the layout must define all of these IDs. The fields are assigned
 * before any listener exists, so loginAction can read them on the first tap.
 */
package com.elvavan.drawing.loginAndVip;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login, "method 'loginAction'");
    // Debouncing stops a double tap from starting two login requests or two WeChat auth requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'loginAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'loginAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWechat, "method 'loginAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
