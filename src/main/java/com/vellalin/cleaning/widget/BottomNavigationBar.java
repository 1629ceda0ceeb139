/*
 * A horizontal bar of four equal-width text tabs built in code, numbered from 1. A tap asks the
 * registered listener first and marks the tab selected only when it returns true, so with no
 * listener set, taps change nothing. setChecked recolors every tab in one pass, and no tab is
 * selected until it is first called.
 */
package com.vellalin.cleaning.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航：首页、安全、新闻、视频四个标签，位置从 1 开始。点击时由监听决定是否选中该标签。
 */
public class BottomNavigationBar extends LinearLayout {

    private static final String[] TABS = {"首页", "安全", "新闻", "视频"};
    private final TextView[] tabViews = new TextView[TABS.length];
    private OnBottomNavigationClickListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TABS.length; i++) {
            // Captured per tab so each click handler reports its own 1-based position; for example
            // the third tab sends 3 and setChecked(3) then selects index 2.
            final int tabPosition = i + 1;
            TextView tab = new TextView(context);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onNavigationClick(tabPosition)) {
                        setChecked(tabPosition);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabViews[i] = tab;
        }
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第 tabPosition 个标签（1-4），其余恢复为未选中颜色。
     */
    public void setChecked(int tabPosition) {
        for (int i = 0; i < tabViews.length; i++) {
            // Any position outside 1 to 4, such as 0, matches no tab and so clears every
            // selection.
            tabViews[i].setSelected(i + 1 == tabPosition);
            tabViews[i].setTextColor(i + 1 == tabPosition ? Color.parseColor("#FF1E7BF5") : Color.parseColor("#FF999999"));
        }
    }

    public interface OnBottomNavigationClickListener {
        /**
         * @return true 时该标签被选中
         */
        boolean onNavigationClick(int tabPosition);
    }
}
