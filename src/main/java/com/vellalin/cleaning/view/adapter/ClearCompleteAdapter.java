/*
 * Binds each HomeItem to an item_clear_complete row: the picture and button images come from
 * resource ids, and the title and description are set as text.
 */
package com.vellalin.cleaning.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.HomeItem;

import java.util.List;

/**
 * 推荐清理功能列表：图片、标题、描述和按钮图片。
 */
public class ClearCompleteAdapter extends BaseQuickAdapter<HomeItem, BaseViewHolder> {

    public ClearCompleteAdapter(List<HomeItem> data) {
        super(R.layout.item_clear_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeItem item) {
        // getUrl() and getConfirmUrl() are drawable resource ids, not links; each setter returns
        // the holder, so the calls chain.
        holder.setImageResource(R.id.item_clear_complete_pic, item.getUrl())
                .setText(R.id.item_clear_complete_title, item.getTitle())
                .setText(R.id.item_clear_complete_des, item.getDes())
                .setImageResource(R.id.item_clear_complete_confirm, item.getConfirmUrl());
    }
}
