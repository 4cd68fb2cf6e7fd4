/*
 * Looks up MineFragment's top bar and four clickable rows in the inflated layout and sends each
 * row's click to the fragment's single onClick. Every lookup fails if its id is absent.
 */
package com.elvavan.drawing.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;

public class MineFragment_ViewBinding implements Unbinder {
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		// One local is reused for all four row lookups.
		View view;
		view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
		// The debouncing listener drops a second click that arrives before the first is handled,
		// so a double tap cannot open a screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.privateRule, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.userRule, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Neither the listeners nor topBar are cleared here.
	 */
	@Override
	public void unbind() {
	}
}
