/*
 * Shows a one-screen guide prompt whose texts, confirm image and visible row are chosen by an
 * integer type passed to the constructor. The views are built in init, which runs from onCreate,
 * so they are filled in only once the dialog is first shown. A tap on the confirm image is handed
 * to the BtnClickListener set through setClicklistener. The close area only dismisses the dialog,
 * so the caller decides what confirming does.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;

import java.util.Random;

public class GuideDialog extends Dialog {

    private Context context;
    private BtnClickListener clickListener;

    /**
     * Selects the variant. 0 shows the first row, and 1 to 3 show the second row with their own
     * texts and image. Any other value shows the second row and leaves the layout's own texts and
     * image untouched.
     */
    private int type;

    public GuideDialog(Context context, int type) {
        super(context, R.style.common_confirm_dialog_style);
        this.context = context;
        this.type = type;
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
        Random random = new Random();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_guide, null);
        setContentView(view);
        ImageView guideConfirm = view.findViewById(R.id.guide_confirm);
        TextView guideTipOne = view.findViewById(R.id.guide_tip_one);
        TextView guideTipTwo = view.findViewById(R.id.guide_tip_two);
        LinearLayout guideOneLine = view.findViewById(R.id.guide_one_line);
        TextView guideTwo = view.findViewById(R.id.guide_two);
        TextView guideTwoTip = view.findViewById(R.id.guide_two_tip);
        LinearLayout guideTwoLine = view.findViewById(R.id.guide_two_line);
        RelativeLayout guideClose = view.findViewById(R.id.guide_close);
        Log.i("GuideActivity", "initView: " + type);
        // The row choice is kept apart from the switch below. Only type 0 uses the first row, and
        // every other value uses the second row, even one with no case.
        if (type == 0) {
            guideOneLine.setVisibility(View.VISIBLE);
            guideTwoLine.setVisibility(View.GONE);
        } else {
            guideOneLine.setVisibility(View.GONE);
            guideTwoLine.setVisibility(View.VISIBLE);
        }
        switch (type) {
            case 0:
                guideTipOne.setText("内存占用过多容易卡顿，");
                guideTipTwo.setText("快给手机清理一下内存提速！");
                Glide.with(context)
                        .load(R.mipmap.guide_one_confirm)
                        .into(guideConfirm);
                break;
            case 1:
                Glide.with(context)
                        .load(R.mipmap.guide_two_confirm)
                        .into(guideConfirm);
                guideTwoTip.setText("可能有风险");
                guideTwo.setText("手机耗电异常");
                // nextInt(21) returns 0 to 20, so the shown count runs from 10 to 30 and changes
                // each time the dialog is built.
                guideTipOne.setText("后台" + (random.nextInt(21) + 10) + "款程序耗电中，");
                guideTipTwo.setText("一键省电，不影响使用！");
                break;
            case 2:
                Glide.with(context)
                        .load(R.mipmap.guide_three_confirm)
                        .into(guideConfirm);
                // nextInt(18) returns 0 to 17, so the count shown here runs from 8 to 25.
                guideTwoTip.setText((random.nextInt(18) + 8) + "款程序可优化");
                guideTwo.setText("今日未杀毒");
                guideTipOne.setText("手机上网病毒全面扫");
                guideTipTwo.setText("描，防诈骗木马安全诊断！");
                break;
            case 3:
                Glide.with(context)
                        .load(R.mipmap.guide_four_confirm)
                        .into(guideConfirm);
                guideTwoTip.setText("影响电池寿命");
                guideTwo.setText("手机发烫预警");
                guideTipOne.setText("当前手机温度过高，");
                guideTipTwo.setText("发烫影响电池寿命待机时长");
                break;
        }
        guideConfirm.setOnClickListener(new ClickListener());
        guideClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideDialog.this.dismiss();
            }
        });
    }

    private class ClickListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so one must be set before the user can
            // tap confirm. The dialog stays open after the call unless the listener dismisses it.
            clickListener.doClick();
        }
    }

    public interface BtnClickListener {
        void doClick();
    }
}
