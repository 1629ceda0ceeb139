/*
 * Shows a prompt with a single confirm image loaded by Glide and a close area, built in init when
 * onCreate runs on first show. Confirm calls the caller's BtnClickListener and then logs the
 * choice through AliLogUtil, while close logs and then dismisses. Outside touches are ignored, so
 * only the close area, the confirm handler or the back key ends it.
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

public class OpenSucDialog extends Dialog {

    private Context context;
    /**
     * Set by setClicklistener and read only when the confirm image is tapped.
     */
    private BtnClickListener clickListener;

    public OpenSucDialog(Context context) {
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

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_open_suc, null);
        setContentView(view);
        ImageView open_suc_confirm = view.findViewById(R.id.dialog_open_suc_confirm);
        RelativeLayout open_suc_close = view.findViewById(R.id.dialog_open_suc_close);
        Glide.with(context)
                .load(R.mipmap.dialog_open_suc_confirm)
                .into(open_suc_confirm);

        open_suc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //【关闭】tab1-首页-一键降温清理
                AliLogUtil.setLog(getContext(), "关闭", "tab1-首页" , "一键降温清理");
                OpenSucDialog.this.dismiss();
            }
        });
        // The matching log call is made inside ClickListener after doClick returns, not here.
        open_suc_confirm.setOnClickListener(new ClickListener());

        //关闭屏幕点击
        setCanceledOnTouchOutside(false);
    }

    private class ClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener is used without a null check, so setClicklistener must be called before
            // the confirm image is tapped. This dialog stays open unless doClick closes it.
            clickListener.doClick();
            //【开启】tab1-首页-一键降温清理
            AliLogUtil.setLog(getContext(), "开启" , "tab1-首页" , "一键降温清理");
        }
    }

    public interface BtnClickListener {
        void doClick();
    }
}
