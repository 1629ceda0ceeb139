/*
 * A grid adapter that draws each HomeItem's picture, title and description and colours the
 * description by the item's state. setData swaps in a new list and redraws the grid; until it is
 * called, the grid is empty.
 */
package com.vellalin.cleaning.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页网格：每格一个功能。描述文字的颜色表示状态：待清理红色，已清理绿色，其余灰色。
 */
public class HomeGvAdapter extends BaseAdapter {

    private Context context;
    private List<HomeItem> list = new ArrayList<>();

    public HomeGvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the caller's list by reference.
     */
    public void setData(List<HomeItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HomeItem getItem(int position) {
        // Returns the item itself, so callers get a HomeItem without a cast.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given; the child views are looked up again on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_gv, parent, false);
        }
        HomeItem item = list.get(position);
        ImageView pic = convertView.findViewById(R.id.item_home_gv_pic);
        TextView title = convertView.findViewById(R.id.item_home_gv_title);
        TextView des = convertView.findViewById(R.id.item_home_gv_des);
        pic.setImageResource(item.getUrl());
        title.setText(item.getTitle());
        des.setText(item.getDes());
        // The checks run in this order, so an item flagged both as clearing and as cleared shows
        // red.
        if (item.isClearIng()) {
            des.setTextColor(Color.parseColor("#FFDF352E"));
        } else if (item.isClearTrue()) {
            des.setTextColor(Color.parseColor("#FF28AE12"));
        } else {
            des.setTextColor(Color.parseColor("#FF999999"));
        }
        return convertView;
    }
}
