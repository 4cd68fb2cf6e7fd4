package com.elvavan.drawing;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.elvavan.drawing.ads.AdConfig;
import com.elvavan.drawing.ads.AdManager;
import com.elvavan.drawing.ads.AdSdkHelper;
import com.elvavan.drawing.base.BaseActivity;
import com.elvavan.drawing.base.BaseFragment;
import com.elvavan.drawing.fragment.HomeFragment;
import com.elvavan.drawing.fragment.MineFragment;
import com.elvavan.drawing.view.StartupDialog;

import f.f.a.o.e_2;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity  {
    @BindView
    FrameLayout bannerView;
    @BindView
    ViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;
    private ArrayList<BaseFragment> fragments;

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
        tabSegment.M(viewPager, false);
    }

    private void setupTabs() {
        com.qmuiteam.qmui.widget.tab.c builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0F);
        builder.i(e_2.k(this, 13), e_2.k(this, 13));
        builder.b(false);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab1_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab1_sel));
        builder.h("绘画");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = builder.a(this);

        builder.e(androidx.core.content.a.d(this, R.mipmap.tab2_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab2_sel));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder.a(this);

        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.A();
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
        if(!AdConfig.adsBlocked){
            AdSdkHelper.getAdManager().requestPermissionIfNecessary(this);
        }

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(MainActivity.this);
        adManager.loadRewardVideo();
        AdManager bannerAdManager = AdManager.getInstance();
        bannerAdManager.setActivity(this);
        bannerAdManager.showBannerAd(bannerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().release();
    }

}
