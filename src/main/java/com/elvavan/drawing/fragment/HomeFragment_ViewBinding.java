/*
 * Fills HomeFragment's list and bg fields from the inflated layout. Each lookup fails if its id is
 * missing or is of another type.
 */
package com.elvavan.drawing.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;

public class HomeFragment_ViewBinding implements Unbinder {
	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
		target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", QMUIWindowInsetLayout.class);
	}

	/**
	 * Leaves both fields set.
	 */
	@Override
	public void unbind() {
	}
}
