/*
 * Shows a non-cancelable consent dialog over the launching activity and records the answer in
 * shared preferences. startDialog builds the dialog, keeps the activity and dialog in static
 * fields, and wires two links that open PricityActivity. Agreeing runs enterApp, which uses those
 * statics to save the flag, start MainActivity and finish the launcher, then sets up the ad and
 * content holders one after the other. Declining finishes the launcher without saving, so the
 * dialog appears again on the next start.
 */
package com.vellalin.cleaning.view.fun;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellalin.cleaning.BorrowApp;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.DPHolder;
import com.vellalin.cleaning.utils.TTAdMoreHolder;
import com.vellalin.cleaning.view.activity.MainActivity;

public class PrivacyDialog {
    /**
     * Set by startDialog and read by enterApp; SplashActivity clears both when the activity they
     * hold is destroyed.
     */
    public static Activity mActivity;
    public static AlertDialog dialog;

    public static void startDialog(Activity context) {
        mActivity = context;
        dialog = new AlertDialog.Builder(context).create();
        // show() comes before the window's setContentView because an AlertDialog installs its own
        // content when first shown; setting the layout afterwards replaces it.
        dialog.show();
        dialog.setCancelable(false);  //是否可以取消
        Window window = dialog.getWindow();  //得到窗口
        if (window != null) {
            window.setContentView(R.layout.privicity_dialog_layout);  //设置显示的布局，相当于setContentView
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog2);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces any flags already set with just the dim flag; a dimAmount
            // of 0.5 then shades the activity behind by half.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; //灰色背景
            params.dimAmount = 0.5f;  //0是正常显示,1就是全黑了
            window.setAttributes(params);


            TextView tv_1 = window.findViewById(R.id.tv_1);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });

            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterApp();
                    // The content holder is initialised only in the ad holder's finish callback,
                    // and both get the application object rather than the activity that enterApp
                    // has just finished.
                    TTAdMoreHolder.init(BorrowApp.borrowApp, new TTAdMoreHolder.Callback() {
                        @Override
                        public void onFinish() {
                            DPHolder.getInstance().init(BorrowApp.borrowApp);
                        }
                    });
                }
            });
            String appName = context.getString(R.string.app_name);
            String s = "欢迎使用！为了保护您的隐私和使用安全，请您无比仔细阅读我们的《隐私政策》和《用户协议》。在确认充分理解并同意后再开始使用此应用";
            tv_1.setText(s);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

            spannableStringBuilder.append(s);
            // Offsets 30 to 36 cover the first bracketed title in the fixed message, and 37 to 43
            // cover the second, so any edit to the message text means recounting them. Type 1
            // opens the privacy text.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, PricityActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Context.getColor exists from API 23, so older devices keep the default link
                    // colour for this span.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ds.setColor(context.getColor(R.color.colorAccent));
                    }
                    ds.setUnderlineText(false);//去掉超链接下底线
                }
            }, 30, 36, 0);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(context, PricityActivity.class);
                    intent.putExtra("type", 0);
                    context.startActivity(intent);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Unlike the span above, this one uses Resources.getColor, so the accent
                    // colour applies on every API level.
                    ds.setColor(context.getResources().getColor(R.color.colorAccent));
                    ds.setUnderlineText(false);//去掉超链接下底线
                }
            }, 37, 43, 0);


            // LinkMovementMethod makes the ClickableSpans respond to taps; without it the titles
            // are only coloured.
            tv_1.setMovementMethod(LinkMovementMethod.getInstance());
            tv_1.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

            // Agreed on an earlier start: go on at once, as the agree button does.
            if (getPricity(context)) tv_agree.performClick();

        }
    }

    /**
     * Relies on startDialog having run, since it uses the static dialog and activity; the flag is
     * saved before finishing, so the next launch agrees at once.
     */
    public static void enterApp() {
        dialog.cancel();
        putPricity(mActivity,true);
        Intent intent = new Intent(mActivity, MainActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    private void startFinish() {
        dialog.cancel();
    }

    public static void putPricity(Activity context,boolean isaggree) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putBoolean("isAgree", isaggree);
        // commit writes synchronously, so the flag is stored before MainActivity is started.
        editor.commit();//提交修改
    }

    public static boolean getPricity(Activity context) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Returns false when nothing has been saved yet, so a first launch leaves the dialog
        // waiting for an answer.
        return sp.getBoolean("isAgree",false);
    }
}
