package com.vellalin.cleaning.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.AA;

import java.util.List;

/**
 * 推荐清理功能列表：图片、标题、描述和按钮图片。
 */
public class ClearCompleteAdapter extends BaseQuickAdapter<AA, BaseViewHolder> {

    public ClearCompleteAdapter(List<AA> data) {
        super(R.layout.item_clear_complete, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AA aa) {
        holder.setImageResource(R.id.item_clear_complete_pic, aa.getUrl())
                .setText(R.id.item_clear_complete_title, aa.getTitle())
                .setText(R.id.item_clear_complete_des, aa.getDes())
                .setImageResource(R.id.item_clear_complete_confirm, aa.getConfirmUrl());
    }
}
