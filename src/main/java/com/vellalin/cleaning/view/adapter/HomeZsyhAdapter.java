/*
 * Same rows, clicks and binding as HomeAdapter, laid out with item_home_zsyh.
 */
package com.vellalin.cleaning.view.adapter;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.HomeItem;

import java.util.List;

/**
 * 首页专属深度优化列表：与更多功能列表相同，按钮文字不同。
 */
public class HomeZsyhAdapter extends HomeAdapter {

    public HomeZsyhAdapter(List<HomeItem> list) {
        super(list, R.layout.item_home_zsyh);
    }
}
