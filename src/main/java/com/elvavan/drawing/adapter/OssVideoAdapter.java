/*
 * Lists OssFile entries by file name and gives the row at selectedPosition a grey background while
 * all other rows stay white.
 */
package com.elvavan.drawing.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavan.drawing.R;
import com.elvavan.drawing.util.oss.OssFile;

public class OssVideoAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted by default; assigning a new value does not
     * redraw rows, and only rows bound again afterwards show the change.
     */
    public int selectedPosition = 0;

    public OssVideoAdapter() {
        super(R.layout.adapter_oss_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFile ossFile) {
        helper.setText(R.id.title, ossFile.getFileName());
        if (selectedPosition == getItemPosition(ossFile)) {
            helper.itemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
