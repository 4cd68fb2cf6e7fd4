/*
 * Binds RegisterActivity's top bar and its account, password and confirmation fields, and routes
 * taps on the register and user-rule buttons to registerAction, which switches on the view ID.
 * Every lookup is required, so a layout missing any of these IDs fails when the binding is built.
 */
package com.elvavan.drawing.loginAndVip;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'password1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.register, "method 'registerAction'");
    // Debouncing stops a double tap from sending two sign-up requests for the same account.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'registerAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerAction(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
