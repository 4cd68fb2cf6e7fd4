/*
 * Lets the user pick one of ten themes from a horizontal thumbnail list while a preview shows the
 * highlighted choice. Adapter positions count from 0 and ThemeUtils themes count from 1, so every
 * crossing between the two adds or subtracts one. Tapping a thumbnail only moves the highlight and
 * updates the preview. The confirm button asks the base class to show an ad before leaving, and
 * onAdClosed then stores the choice, posts a ChangeThemeEvent on EventBus and finishes. The back
 * arrow finishes without storing anything.
 */
package com.elvavan.drawing.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.adapter.ThemeAdapter;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.entity.ChangeThemeEvent;
import com.elvavan.drawing.util.ThemeUtils;

import java.util.Arrays;

public class ThemeActivity extends BaseActivity {
    @BindView(R.id.previewImg)
    QMUIWindowInsetLayout previewImg;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private ThemeAdapter themeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_ui;
    }

    @Override
    protected void onAdClosed() {
        // Converts the 0-based position to a 1-based theme, so the third thumbnail (position 2) is
        // saved as theme 3.
        ThemeUtils.setCurrentTheme(themeAdapter.getSelectedPosition() + 1);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeThemeEvent());
        finish();
    }

    @Override
    protected void initView() {
        previewImg.setBackgroundResource(ThemeUtils.getThemeIconId(ThemeUtils.getCurrentTheme()));
        topbar.setTitle("主题");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.addRightImageButton(R.mipmap.theme_sure, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved here; the selection is stored only when onAdClosed runs.
                showAdBeforeLeave();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list order fixes the theme numbers: zhuti_thumb1 at position 0 is theme 1, and
        // zhuti_thumb10 at position 9 is theme 10.
        themeAdapter = new ThemeAdapter(Arrays.asList(
                R.mipmap.zhuti_thumb1, R.mipmap.zhuti_thumb2, R.mipmap.zhuti_thumb3,
                R.mipmap.zhuti_thumb4, R.mipmap.zhuti_thumb5, R.mipmap.zhuti_thumb6,
                R.mipmap.zhuti_thumb7, R.mipmap.zhuti_thumb8, R.mipmap.zhuti_thumb9,
                R.mipmap.zhuti_thumb10));
        list.setAdapter(themeAdapter);
        // Highlights the saved theme, so a saved theme 4 highlights position 3.
        themeAdapter.setSelectedPosition(ThemeUtils.getCurrentTheme() - 1);
        themeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                themeAdapter.setSelectedPosition(position);
                // The preview uses the same +1 conversion, but the tapped theme is not persisted
                // until confirm and onAdClosed.
                previewImg.setBackgroundResource(ThemeUtils.getThemeIconId(position + 1));
            }
        });
        showBannerAd();
    }
}
