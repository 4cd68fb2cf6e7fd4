package com.elvavan.drawing.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.elvavan.drawing.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        c.b(source, R.id.submit, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}
