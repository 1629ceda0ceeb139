/*
 * Shows a confirm prompt with a caller-given title and a confirm image that a type number picks
 * from five drawables. The description is a fixed message with part of it coloured through
 * SpannableUtil. The views are built in init from onCreate, so this happens on first show. Confirm
 * forwards to the caller's BtnClickListener and then logs, cancel dismisses and then logs, and
 * outside touches do not close the dialog.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.AliLogUtil;
import com.vellalin.cleaning.utils.SpannableUtil;

public class ZsyhDialog extends Dialog {

    private Context context;
    private BtnClickListener clickListener;

    private String mTitle;
    /**
     * Picks the confirm image. Values 0 to 4 each load their own drawable, and any other value
     * leaves the layout's own image in place.
     */
    private int mType;

    /**
     * Holds the confirm image once init has run and stays null before the first show.
     */
    private ImageView mIvBtn;

    public ZsyhDialog(Context context, String title, int type) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        this.mTitle = title;
        this.mType = type;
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

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_zsyh, null);
        setContentView(view);
        TextView dialogPp = view.findViewById(R.id.dialog_zsyh_pp);
        TextView dialogDes = view.findViewById(R.id.dialog_zsyh_des);
        ImageView dialogConfirm = view.findViewById(R.id.dialog_zsyh_confirm);
        RelativeLayout dialogCancel = view.findViewById(R.id.dialog_zsyh_cancel);
        switch (mType) {
            case 0:
                Glide.with(context)
                        .load(R.mipmap.dialog_zsyh_confirm)
                        .into(dialogConfirm);
                break;
            case 1:
                Glide.with(context)
                        .load(R.mipmap.dialog_zsyh_bd_confirm)
                        .into(dialogConfirm);
                break;
            case 2:
                Glide.with(context)
                        .load(R.mipmap.dialog_zsyh_km_confirm)
                        .into(dialogConfirm);
                break;
            case 3:
                Glide.with(context)
                        .load(R.mipmap.dialog_zsyh_sd_confirm)
                        .into(dialogConfirm);
                break;
            case 4:
                Glide.with(context)
                        .load(R.mipmap.dialog_zsyh_dc_confirm)
                        .into(dialogConfirm);
                break;
        }
        // The bounds 11 and 15 are positions inside the literal message, so any change to the text
        // must move them with it.
        dialogDes.setText(SpannableUtil.colorChange(
                "#FFD81E06",
                "看1次视频广告，1天内无限免费使用次功能",
                11,
                15));
        // The title is shown as given, and a null title leaves the text view empty.
        dialogPp.setText(mTitle);
        mIvBtn = dialogConfirm;
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here dismiss comes before the log, the reverse of the confirm path, which logs
                // only after doClick returns.
                ZsyhDialog.this.dismiss();
                //【放弃】tab1-首页-专属深度优化确认弹窗
                AliLogUtil.setLog(getContext(), "放弃", "tab1-首页" , "专属深度优化确认弹窗");
            }
        });
        dialogConfirm.setOnClickListener(new ClickListener());

        //关闭屏幕点击
        setCanceledOnTouchOutside(false);

    }

    private class ClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            clickListener.doClick();
            //【立即清理深度加速】tab1-首页-专属深度优化确认弹窗
            AliLogUtil.setLog(getContext(), "立即清理深度加速" , "tab1-首页" , "专属深度优化确认弹窗");
        }
    }

    public interface BtnClickListener {
        void doClick();
    }
}
