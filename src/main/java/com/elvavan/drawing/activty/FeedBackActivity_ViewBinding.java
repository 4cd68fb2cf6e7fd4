/*
 * Binds FeedBackActivity's top bar and wires the submit button to its onClick through
 * ButterKnife's debouncing listener. That listener drops rapid repeat clicks, so one burst of taps
 * gives a single toast and finish.
 */
package com.elvavan.drawing.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        Utils.findRequiredView(source, R.id.submit, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
