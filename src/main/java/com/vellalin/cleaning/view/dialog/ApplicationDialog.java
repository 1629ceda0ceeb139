/*
 * A Dialog built through its nested Builder. The content view and cancelability go straight to the
 * dialog, while the width and height are kept and applied when show() runs.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 用 Builder 拼出的对话框：内容视图、窗口宽高、能否取消。
 */
public class ApplicationDialog extends Dialog {

    public ApplicationDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder {
        private ApplicationDialog dialog;
        /**
         * The defaults wrap the content; pixel sizes or MATCH_PARENT can replace them.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context, int style) {
            dialog = new ApplicationDialog(context, style);
        }

        public Builder setContentView(View view) {
            dialog.setContentView(view);
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            dialog.setCancelable(cancelAble);
            return this;
        }

        public ApplicationDialog show() {
            dialog.show();
            // Set after show() so the size applies to the window that is shown; the dialog is
            // returned so it can be dismissed later.
            dialog.getWindow().setLayout(width, height);
            return dialog;
        }
    }
}
