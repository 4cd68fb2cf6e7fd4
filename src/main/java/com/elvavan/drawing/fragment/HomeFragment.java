/*
 * Builds the home screen, which is a themed background with a lesson list under a header holding
 * three buttons. initView paints the background from the stored theme, adds the header to the
 * adapter and registers with the default EventBus, so changeTheme can repaint when a
 * ChangeThemeEvent is posted. onDestroyView unregisters it. The draw button asks for storage
 * permission, opens a one-image picker and hands the resolved path to DoodleActivity. The lesson
 * and theme buttons open their screens, and tapping a row plays that lesson's URL.
 */
package com.elvavan.drawing.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.hzw.doodle.DoodleParams;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.DoodleActivity;
import com.elvavan.drawing.activty.LessonActivity;
import com.elvavan.drawing.activty.SimplePlayer;
import com.elvavan.drawing.activty.ThemeActivity;
import com.elvavan.drawing.adapter.HomeCellAdapter;
import com.elvavan.drawing.base.BaseFragment;
import com.elvavan.drawing.decoration.SpacingItemDecoration;
import com.elvavan.drawing.entity.ChangeThemeEvent;
import com.elvavan.drawing.entity.LessonModel;
import com.elvavan.drawing.util.ImageEngineProvider;
import com.elvavan.drawing.util.MediaPathUtils;
import com.elvavan.drawing.util.ThemeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Assigned by HomeFragment_ViewBinding from R.id.list.
     */
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Root view whose background image tracks the stored theme number.
     */
    @BindView(R.id.bg)
    QMUIWindowInsetLayout bg;

    private HomeCellAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Runs on the main thread because it touches a view. It reads the theme from preferences, not
     * from the event, so the event only signals that something changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTheme(ChangeThemeEvent event) {
        int theme = ThemeUtils.getCurrentTheme();
        bg.setBackgroundResource(ThemeUtils.getThemeIconId(theme));
    }

    @Override
    protected void initView() {
        // Sets the background up front so it matches the stored theme before any change event
        // arrives.
        int theme = ThemeUtils.getCurrentTheme();
        bg.setBackgroundResource(ThemeUtils.getThemeIconId(theme));

        // Inflated without a parent because it is handed to the adapter as a header view, not
        // placed in this fragment's layout.
        View topHeader = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, null);
        topHeader.findViewById(R.id.draw).setOnClickListener(this);
        topHeader.findViewById(R.id.lesson).setOnClickListener(this);
        topHeader.findViewById(R.id.theme).setOnClickListener(this);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns 16 dp into pixels for the gap between rows.
        list.addItemDecoration(new SpacingItemDecoration(QMUIDisplayHelper.dp2px(getActivity(), 16)));
        adapter = new HomeCellAdapter(LessonModel.getLessons1());
        adapter.addHeaderView(topHeader);
        list.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because every item comes from LessonModel.getLessons1.
                LessonModel model = (LessonModel) adapter.getItem(position);
                SimplePlayer.start(getActivity(), model.getTitle(), model.getUrl());
            }
        });

        // EventBus throws if the same subscriber registers twice, so this relies on onDestroyView
        // unregistering before the view is built again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.draw) {
            XXPermissions permissionRequest = XXPermissions.with(getActivity());
            permissionRequest.permission(Permission.Group.STORAGE);
            permissionRequest.request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    Toast.makeText(getActivity(), "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // all is false when only part of the storage group was granted, and that case
                    // gets the denial toast.
                    if (all) {
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .imageEngine(ImageEngineProvider.getInstance())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // maxSelectNum(1) means index 0 is the only picked image.
                                        String path = MediaPathUtils.resolveMediaPath(result.get(0));

                                        DoodleParams params = new DoodleParams();
                                        // The doodle screen opens without full-screen mode.
                                        params.mIsFullScreen = false;
                                        //原图路径
                                        params.mImagePath = path;
                                        //初始画笔大小
                                        params.mPaintUnitSize = 6.0f;
                                        //画笔颜色
                                        params.mPaintColor = Color.RED;
                                        //是否支持缩放涂鸦
                                        params.mSupportScaleItem = true;

                                        // 100 is the request code the doodle result comes back
                                        // with.
                                        DoodleActivity.startForResult(getActivity(), params, 100);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        Toast.makeText(getActivity(), "无法访问本地相册！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (view.getId() == R.id.lesson) {
            Intent intent = new Intent(getActivity(), LessonActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.theme) {
            Intent intent = new Intent(getActivity(), ThemeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call from initView so the bus stops delivering theme events to a
        // fragment without a view.
        EventBus.getDefault().unregister(this);
    }
}
