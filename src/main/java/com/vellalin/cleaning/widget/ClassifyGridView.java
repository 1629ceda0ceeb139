/*
 * A GridView that measures to the height of all its rows, for use inside a scrolling page.
 */
package com.vellalin.cleaning.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动页面里的网格：按全部行的高度测量，不自己滚动。
 */
public class ClassifyGridView extends GridView {

    public ClassifyGridView(Context context) {
        super(context);
    }

    public ClassifyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within MeasureSpec's size bits; AT_MOST lets the grid report
        // its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
