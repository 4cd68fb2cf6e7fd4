package com.elvavan.drawing.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.adapter.LessonCellAdapter;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.entity.LessonModel;
import com.elvavan.drawing.util.ThemeUtils;

import f.b.a.a.a.c.d_2;

public class LessonActivity extends BaseActivity {
    @BindView QMUITopBarLayout topbar;
    @BindView
    RecyclerView list;
    private LessonCellAdapter adapter;
    @BindView
    QMUIWindowInsetLayout bg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }
    @Override
    protected void initView() {
        bg.setBackgroundResource(ThemeUtils.getThemeIconId(ThemeUtils.getCurrentTheme()));
        topbar.q("教学");
        topbar.m().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View i) {
                finish();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LessonCellAdapter(LessonModel.getLessons2());
        list.setAdapter(adapter);
        adapter.P(new d_2() {
            @Override
            public void a(f.b.a.a.a.a<?, ?> adapter, View view, int position) {
                LessonModel data = (LessonModel) adapter.y(position);
                SimplePlayer.start(LessonActivity.this, data.getTitle(), data.getUrl());
            }
        });
        showAdBeforeFinish();
    }


}
