/*
 * Adds a fixed pixel gap to the left of and below every item in a RecyclerView; the top and right
 * offsets stay at zero.
 */
package com.brivetro.muy.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // For example, a spacing of 10 gives each item 10 px on its left and 10 px beneath it.
        outRect.left = spacing;
        outRect.bottom = spacing;
    }
}
