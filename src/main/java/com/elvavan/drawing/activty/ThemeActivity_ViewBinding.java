/*
 * Finds the preview layout, the top bar and the RecyclerView by id in the given root view and
 * assigns them to ThemeActivity's fields. A required lookup fails when any of the three is absent,
 * and unbind does nothing.
 */
package com.elvavan.drawing.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.previewImg, "field 'previewImg'", QMUIWindowInsetLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
