/*
 * Shows a prompt with a top picture and a confirm image, both loaded with Glide, and records the
 * user's choice through AliLogUtil. The views are built in init from onCreate, so they exist only
 * after the first show. Confirm forwards to the caller's BtnClickListener and then logs, while
 * close logs and then dismisses. Touches outside the dialog do not close it.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;

public class OpenDialog extends Dialog {

    /**
     * Used for inflating the layout and for Glide, while the log calls use getContext() instead.
     */
    private Context context;
    private BtnClickListener clickListener;

    public OpenDialog(Context context) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
    }

    /**
     * 为对话框设置点击监听事件
     */
    public void setClicklistener(BtnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open, null);
        setContentView(view);
        ImageView open_pic = view.findViewById(R.id.dialog_open_pic);
        ImageView open_confirm = view.findViewById(R.id.dialog_open_confirm);
        Glide.with(context)
                .load(R.mipmap.dialog_open_open)
                .into(open_confirm);
        Glide.with(context)
                .load(R.mipmap.dialog_open_top)
                .into(open_pic);
        RelativeLayout open_close = view.findViewById(R.id.dialog_open_close);
        open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //【关闭】tab1-首页-开启定时提醒
                AliLogUtil.setLog(getContext(), "关闭", "tab1-首页" , "开启定时提醒");
                // The log call runs before dismiss, so the close event is written while the dialog
                // is still showing.
                OpenDialog.this.dismiss();
            }
        });
        open_confirm.setOnClickListener(new ClickListener());

        //关闭屏幕点击
        setCanceledOnTouchOutside(false);

    }

    private class ClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The caller's listener runs first, and the log is written only after it returns. If
            // doClick throws, or no listener was set, no log is written. The dialog is not
            // dismissed here.
            clickListener.doClick();
            //【开启】tab1-首页-开启定时提醒
            AliLogUtil.setLog(getContext(), "开启" , "tab1-首页" , "开启定时提醒");
        }
    }

    public interface BtnClickListener {
        void doClick();
    }
}
