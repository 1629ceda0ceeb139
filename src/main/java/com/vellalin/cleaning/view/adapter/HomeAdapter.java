/*
 * A RecyclerView adapter that fills each row with a HomeItem's picture, title and description and
 * reports the tapped row's position to one optional listener. Subclasses may pass a different row
 * layout, but it must carry the item_home ids.
 */
package com.vellalin.cleaning.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.bean.HomeItem;

import java.util.List;

/**
 * 首页更多功能列表：图片、标题、描述和按钮，点击一行把位置交给监听。
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Held by reference, so callers that change the list must notify the adapter.
     */
    private List<HomeItem> list;
    private final int layout;
    /**
     * May be null, in which case taps are ignored.
     */
    private onClickListener listener;

    public HomeAdapter(List<HomeItem> list) {
        this(list, R.layout.item_home);
    }

    /**
     * layout: a row with the ids of item_home.
     */
    protected HomeAdapter(List<HomeItem> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    public void setonClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is set once per holder and reads the position at tap time, so a recycled
        // row reports its current item; getAdapterPosition can return -1 (NO_POSITION) while an
        // update is pending.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeItem item = list.get(position);
        holder.pic.setImageResource(item.getUrl());
        holder.title.setText(item.getTitle());
        holder.des.setText(item.getDes());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView des;

        ViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.item_home_pic);
            title = view.findViewById(R.id.item_home_title);
            des = view.findViewById(R.id.item_home_des);
        }
    }

    public interface onClickListener {
        void onClick(int position);
    }
}
