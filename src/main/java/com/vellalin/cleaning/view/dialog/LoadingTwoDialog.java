/*
 * Keeps at most one loading dialog in a static field: build replaces any dialog already shown, and
 * dismiss closes it.
 */
package com.vellalin.cleaning.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.vellalin.cleaning.R;

/**
 * 加载中对话框，同一时间只有一个：build 显示，dismiss 关闭。
 */
public class LoadingTwoDialog {

    private static Dialog dialog;

    public static void build(Activity activity) {
        // Closes the previous dialog first, so two never stack.
        dismiss();
        dialog = new Dialog(activity, R.style.common_confirm_dialog_style);
        dialog.setContentView(R.layout.dialog_loading_two);
        // Back cannot close the dialog; only dismiss() does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
