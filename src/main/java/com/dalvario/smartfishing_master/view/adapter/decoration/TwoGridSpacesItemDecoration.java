/*
 * Adds spacing around items in a two-column grid, using space as both the outer margin and the
 * gutter. Even positions sit on the left, odd positions on the right, and every item gets bSpace
 * below.
 */
package com.dalvario.smartfishing_master.view.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TwoGridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int space;
    private int bSpace;

    public TwoGridSpacesItemDecoration(int space, int bSpace, Context context) {
        this.space = space;
        this.context = context;
        this.bSpace = bSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example: with space=20, the left item gets 20/10 and the right item 10/20, giving a
        // gutter of 20. With an odd space such as 15, integer halving makes the gutter 7+7=14.
        if(parent.getChildAdapterPosition(view) %2 == 0){
            outRect.right = space / 2;
            outRect.left = space;
        } else if(parent.getChildAdapterPosition(view) % 2 ==1){
            outRect.left = space / 2 ;
            outRect.right = space;
        }

        outRect.bottom = bSpace;
    }

}
