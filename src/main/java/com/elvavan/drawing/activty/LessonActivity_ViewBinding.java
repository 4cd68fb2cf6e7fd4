/*
 * Finds LessonActivity's top bar, lesson list and background layout by id. Each lookup throws if
 * the view is missing or of another type, and unbind leaves the fields set.
 */
package com.elvavan.drawing.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;

public class LessonActivity_ViewBinding implements Unbinder {
    public LessonActivity_ViewBinding(LessonActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", QMUIWindowInsetLayout.class);
    }

    @Override
    public void unbind() {
    }
}
