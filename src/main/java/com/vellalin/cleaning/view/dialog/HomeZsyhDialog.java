/*
 * Builds and shows, in one static call, a cancelable wrap-content dialog from the dialog_home_zsyh
 * layout. It runs a rising number and then opens ClearCompleteActivity.
 */
package com.vellalin.cleaning.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.utils.RiseNumberTextView;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;

import java.util.Random;

public class HomeZsyhDialog {

    public static void buildHaveCarDialog(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_zsyh, null);
        RiseNumberTextView mNum = contentView.findViewById(R.id.aqsdfh_num);
        ImageView mLv = contentView.findViewById(R.id.aqsdfh_bg);
        new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).show();
        Glide.with(context).load(R.mipmap.zsyh_lv).into(mLv);
        Random r = new Random();
        // nextInt(15) returns 0 to 14, so the target number lies between 36 and 50.
        int i = r.nextInt(15) + 36;
        mNum.withNumber(i).start();
        mNum.setDuration(5000);
        // The activity is started from the passed context when the number's end callback fires.
        // Nothing here dismisses the dialog before that happens.
        mNum.setOnEnd(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {
                context.startActivity(new Intent(context, ClearCompleteActivity.class));
            }
        });
    }
}
