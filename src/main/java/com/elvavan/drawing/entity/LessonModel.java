/*
 * Holds the fixed lesson catalogue the app shows. Each LessonModel is an immutable record of a
 * title, a short description, cover and tag image resource ids, and a video address. The two
 * static factories build a new list on every call: getLessons1 with three lessons and getLessons2
 * with four. Each video address is BASE_URL with a file name appended.
 */
package com.elvavan.drawing.entity;

import com.elvavan.drawing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一节绘画课：标题、简介、封面和标签图（drawable id）、视频地址。
 */
public class LessonModel {

    /**
     * Every lesson address is this prefix plus a file name, so changing it moves all videos at
     * once; the lesson tests match only the file-name ending.
     */
    private static final String BASE_URL = "https://example.com/lessons/";

    private final String title;
    private final String des;
    /**
     * Holds R.mipmap resource ids, not image data, and the same cover id is reused across several
     * lessons.
     */
    private final int cover;
    private final int tag;
    private final String url;

    public LessonModel(String title, String des, int cover, int tag, String url) {
        this.title = title;
        this.des = des;
        this.cover = cover;
        this.tag = tag;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public int getCover() {
        return cover;
    }

    public int getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    /** 首页列表 */
    public static List<LessonModel> getLessons1() {
        // A new ArrayList is built on each call, so a caller may change the returned list without
        // affecting later calls.
        List<LessonModel> list = new ArrayList<>();
        list.add(new LessonModel("线条入门", "从直线、曲线开始，练习控笔", R.mipmap.lesson_cover1, R.mipmap.lesson_tag1, BASE_URL + "01-lines.mp4"));
        list.add(new LessonModel("认识形状", "圆形、方形、三角形组合成画", R.mipmap.lesson_cover2, R.mipmap.lesson_tag1, BASE_URL + "02-shapes.mp4"));
        list.add(new LessonModel("色彩搭配", "认识三原色，学会给画涂色", R.mipmap.lesson_cover3, R.mipmap.lesson_tag2, BASE_URL + "03-colors.mp4"));
        return list;
    }

    /** 教学页列表 */
    public static List<LessonModel> getLessons2() {
        List<LessonModel> list = new ArrayList<>();
        list.add(new LessonModel("可爱小动物", "用简单形状画出小猫和小狗", R.mipmap.lesson_cover4, R.mipmap.lesson_tag1, BASE_URL + "04-animals.mp4"));
        // This is index 1 of the list; LessonActivityTest taps that row and expects this title and
        // the 05-flowers.mp4 ending.
        list.add(new LessonModel("美丽花朵", "一步一步画出盛开的花", R.mipmap.lesson_cover1, R.mipmap.lesson_tag2, BASE_URL + "05-flowers.mp4"));
        list.add(new LessonModel("房子和大树", "画一幅简单的风景画", R.mipmap.lesson_cover2, R.mipmap.lesson_tag1, BASE_URL + "06-house.mp4"));
        list.add(new LessonModel("我的家人", "学习画人物的脸和身体", R.mipmap.lesson_cover3, R.mipmap.lesson_tag2, BASE_URL + "07-family.mp4"));
        return list;
    }
}
