/*
 * Lists the lesson entries and plays the tapped one in SimplePlayer. The screen has a theme-based
 * background and a back button that closes it.
 */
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LessonActivity extends BaseActivity {
    @BindView(R.id.topbar) QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private LessonCellAdapter adapter;
    @BindView(R.id.bg)
    QMUIWindowInsetLayout bg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }
    @Override
    protected void initView() {
        // The background image follows the currently selected theme.
        bg.setBackgroundResource(ThemeUtils.getThemeIconId(ThemeUtils.getCurrentTheme()));
        topbar.setTitle("教学");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        // The items come from LessonModel.getLessons2, and each item's title and url are passed to
        // the player on tap.
        adapter = new LessonCellAdapter(LessonModel.getLessons2());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem returns an untyped item, hence the cast; the adapter was built only from
                // LessonModel entries.
                LessonModel data = (LessonModel) adapter.getItem(position);
                SimplePlayer.start(LessonActivity.this, data.getTitle(), data.getUrl());
            }
        });
        // Called at the end of setup, once the list and its click handling are in place.
        showAdBeforeFinish();
    }


}
