package com.elvavan.drawing.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * Each of the four views gets a listener that forwards to target.onClick, which switches on
	 * the view id.
	 */
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
		View view;
		// view is reused, so each lookup replaces the previous one after that view's listener is
		// set.
		view = c.b(source, R.id.about, "method 'onClick'");
		view.setOnClickListener(new b() {
			@Override
			public void a(View p0) {
				target.onClick(p0);
			}
		});
		view = c.b(source, R.id.feedback, "method 'onClick'");
		view.setOnClickListener(new b() {
			@Override
			public void a(View p0) {
				target.onClick(p0);
			}
		});
		view = c.b(source, R.id.privateRule, "method 'onClick'");
		view.setOnClickListener(new b() {
			@Override
			public void a(View p0) {
				target.onClick(p0);
			}
		});
		view = c.b(source, R.id.userRule, "method 'onClick'");
		view.setOnClickListener(new b() {
			@Override
			public void a(View p0) {
				target.onClick(p0);
			}
		});
	}
}
