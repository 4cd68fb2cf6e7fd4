/*
 * Adds vertical spacing between RecyclerView items by giving every item except position 0 a top
 * offset of spacing pixels. For example, with 16, the first item sits flush and each later one is
 * pushed down 16.
 */
package com.elvavan.drawing.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int    spacing;

    public SpacingItemDecoration( int spacing ) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {
        int position = parent.getChildPosition(view);
        if(position != 0){
            outRect.top = spacing;
        }
    }
}
