package com.elvavan.drawing.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  public ThemeActivity_ViewBinding(ThemeActivity target, View source) {
    target.previewImg = c.c(source, R.id.previewImg, "field 'previewImg'", QMUIWindowInsetLayout.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
