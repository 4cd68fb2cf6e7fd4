/*
 * Hosts the two main pages, a drawing home page and a personal page, in a swipeable pager with a
 * tab bar and a banner ad. initView builds the tabs first, then the pager, and links them, so tab
 * index 0 maps to HomeFragment and index 1 to MineFragment. It then shows the startup dialog and
 * asks for ad permissions unless ads are blocked. Finally it hands itself to the shared AdManager,
 * which preloads a rewarded video and fills the banner; onDestroy releases that manager.
 */
package com.elvavan.drawing;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvavan.drawing.ads.AdConfig;
import com.elvavan.drawing.ads.AdManager;
import com.elvavan.drawing.ads.AdSdkHelper;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.base.BaseFragment;
import com.elvavan.drawing.fragment.HomeFragment;
import com.elvavan.drawing.fragment.MineFragment;
import com.elvavan.drawing.view.StartupDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity  {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    /**
     * Its order must match the order of the tabs added in setupTabs.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Serves pages straight from the given list. The list is held by reference, not copied, so the
     * page count follows it.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Passing false keeps the tabs built in setupTabs instead of taking titles from the
        // adapter, which defines none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void setupTabs() {
        // One builder makes both tabs, so the font, size and colour settings carry over to the
        // second tab; only its icons and label are replaced.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0F);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("绘画");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        // Redraws the segment so the two added tabs appear.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupPager();
        StartupDialog.show(this);
        // adsBlocked may already have been set by LauncherActivity from the remote config.
        if(!AdConfig.adsBlocked){
            AdSdkHelper.getAdManager().requestPermissionIfNecessary(this);
        }

        // The shared manager is given this activity before it loads ads, and onDestroy calls
        // release to undo this.
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(MainActivity.this);
        adManager.loadRewardVideo();
        adManager.showBannerAd(bannerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().release();
    }

}
