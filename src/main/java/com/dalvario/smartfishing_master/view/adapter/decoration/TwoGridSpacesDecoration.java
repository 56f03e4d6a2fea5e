/*
 * Adds spacing around items in a two-column grid. Even adapter positions get lSpace on the outer
 * left and half the gutter on the right. Odd positions mirror that. Every item gets bSpace below.
 */
package com.dalvario.smartfishing_master.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TwoGridSpacesDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int space;
    private int bSpace;
    private int lSpace;

    public TwoGridSpacesDecoration(int space, int bSpace, int lSpace, Context context) {
        this.space = space;
        this.context = context;
        this.bSpace = bSpace;
        this.lSpace = lSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example: with space=20 and lSpace=16, the left item gets 16/10 and the right item 10/16,
        // so the gap between columns is 20. A view with no adapter position (-1) matches neither
        // branch and gets only the bottom offset.
        if(parent.getChildAdapterPosition(view) %2 == 0){
            outRect.right = space/2;
            outRect.left = lSpace;
        }else if(parent.getChildAdapterPosition(view)%2 ==1){
            outRect.left = space/2;
            outRect.right = lSpace;
        }

        outRect.bottom = bSpace;
    }

}
