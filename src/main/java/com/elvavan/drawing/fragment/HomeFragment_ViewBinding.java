package com.elvavan.drawing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;

public class HomeFragment_ViewBinding implements Unbinder {
	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
		target.bg = c.c(source, R.id.bg, "field 'bg'", QMUIWindowInsetLayout.class);
	}
}
