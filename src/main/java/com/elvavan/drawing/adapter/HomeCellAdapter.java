/*
 * Binds each LessonModel to a home_cell row: the title and description go into text views, and
 * getCover is used as a drawable resource id for the img view.
 */
package com.elvavan.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavan.drawing.R;
import com.elvavan.drawing.entity.LessonModel;

import java.util.List;

public class HomeCellAdapter extends BaseQuickAdapter<LessonModel, BaseViewHolder> {

    public HomeCellAdapter(List<LessonModel> models) {
        super(R.layout.home_cell, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonModel lessonModel) {
        helper.setText(R.id.title, lessonModel.getTitle());
        helper.setImageResource(R.id.img, lessonModel.getCover());
        helper.setText(R.id.des, lessonModel.getDes());
    }
}
