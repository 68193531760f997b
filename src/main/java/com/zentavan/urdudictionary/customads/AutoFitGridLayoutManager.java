/*
 * A grid layout manager that picks its column count once, on the first layout pass, by dividing
 * the available width by a fixed column width.
 */
package com.zentavan.urdudictionary.customads;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private boolean needsRecalc;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (needsRecalc && columnWidth > 0) {
            int totalSpace;
            if (getOrientation() == VERTICAL) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }
            // E.g. width 1080, padding 0, columnWidth 300 gives 1080 / 300 = 3 spans; a space
            // narrower than one column still gives 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            // Clearing the flag means later size changes keep the first span count.
            needsRecalc = false;
        }
        super.onLayoutChildren(recycler, state);
    }

    protected AutoFitGridLayoutManager(int columnWidth) {
        super(null,1,VERTICAL,false);
        this.columnWidth = columnWidth;
        needsRecalc = true;
    }
}
