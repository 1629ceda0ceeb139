package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.vellalin.cleaning.R;

/**
 * Offers a new version: its title, its text, an update button and, unless the update is forced,
 * a cancel button. What the buttons do is left to the BtnClickListener.
 */
public class UpdateDialog extends Dialog {

    private final TextView mTvBtn;
    private BtnClickListener clicklistener;

    public UpdateDialog(Context context, String title, String content, boolean isForceUpdate) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_title)).setText(title);
        ((TextView) findViewById(R.id.update_content)).setText(content);
        mTvBtn = findViewById(R.id.update_btn);
        mTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicklistener.doClick();
            }
        });
        View cancel = findViewById(R.id.update_cancel);
        cancel.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicklistener.cancelClick();
            }
        });
    }

    public void setClicklistener(BtnClickListener clicklistener) {
        this.clicklistener = clicklistener;
    }

    /** Replaces the update button's word with an image that carries its own. */
    public void setMTvBtn(int res) {
        mTvBtn.setText("");
        mTvBtn.setBackgroundResource(res);
    }

    public interface BtnClickListener {
        void doClick();

        void cancelClick();
    }
}
