/*
 * Binds each LessonModel to a lesson_cell row: title and description as text, and both getCover
 * and getTag are used as drawable resource ids, for the img and tag views.
 */
package com.elvavan.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavan.drawing.R;
import com.elvavan.drawing.entity.LessonModel;

import java.util.List;

public class LessonCellAdapter extends BaseQuickAdapter<LessonModel, BaseViewHolder> {

    public LessonCellAdapter(List<LessonModel> models) {
        super(R.layout.lesson_cell, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonModel lessonModel) {
        helper.setText(R.id.title, lessonModel.getTitle());
        helper.setText(R.id.des, lessonModel.getDes());
        helper.setImageResource(R.id.img, lessonModel.getCover());
        helper.setImageResource(R.id.tag, lessonModel.getTag());
    }
}
