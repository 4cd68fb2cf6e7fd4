/*
 * Shows theme images from a list of drawable resource ids and shows the sel marker only on the row
 * whose adapter position equals selectedPosition.
 */
package com.elvavan.drawing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavan.drawing.R;

import java.util.List;

public class ThemeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Defaults to 0 as an int field, so the first theme is marked until setSelectedPosition is
     * called.
     */
    private int selectedPosition;

    public ThemeAdapter(List<Integer> res) {
        super(R.layout.theme_cell, res);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer res) {
        helper.setImageResource(R.id.img, res);

        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setVisible(R.id.sel, true);
        } else {
            helper.setVisible(R.id.sel, false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old row hides its marker and the new row shows it.
        notifyDataSetChanged();
    }
}
