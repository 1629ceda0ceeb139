/*
 * A page of four rows that share one click listener, which branches on the view id: version check,
 * feedback screen, user agreement and privacy policy. onAppVersionMine handles a version result.
 * When no update is needed it shows a toast; otherwise it shows an update dialog whose button
 * starts the download.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.king.app.updater.AppUpdater;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.bean.UpdateBean;
import com.vellalin.cleaning.presenter.BasePresenterImpl;
import com.vellalin.cleaning.view.dialog.UpdateDialog;
import com.vellalin.cleaning.view.fun.PricityActivity;

/**
 * 我的: update check, feedback, user agreement and privacy policy.
 */
public class MineActivity extends BaseActivity {

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine);
    }

    @Override
    protected void initView() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.mine_update:
                        // Each check runs through a new presenter bound to this activity.
                        new BasePresenterImpl(MineActivity.this).newVersionMine();
                        break;
                    case R.id.mine_feedback:
                        startActivity(new Intent(MineActivity.this, FeedBakActivity.class));
                        break;
                    case R.id.mine_agreement:
                        // The second argument picks the page: 0 for the user agreement, 1 for the
                        // privacy policy.
                        PricityActivity.startPricityActivity(MineActivity.this, 0);
                        break;
                    case R.id.mine_privacy:
                        PricityActivity.startPricityActivity(MineActivity.this, 1);
                        break;
                }
            }
        };
        findViewById(R.id.mine_update).setOnClickListener(listener);
        findViewById(R.id.mine_feedback).setOnClickListener(listener);
        findViewById(R.id.mine_agreement).setOnClickListener(listener);
        findViewById(R.id.mine_privacy).setOnClickListener(listener);
    }

    /**
     * Same dialog and download as MainActivity.onAppVersion; without a newer version it says the
     * app is the latest.
     */
    public void onAppVersionMine(UpdateBean bean) {
        // The constant comes first, so a null flag counts as no update instead of throwing.
        if (!"needUpdate".equals(bean.getIsNeedUpdate())) {
            Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        // A lastAppVersion of "x" gives the title 发现新版本Vx; a forced update hides the dialog's
        // cancel button.
        UpdateDialog dialog = new UpdateDialog(this, "发现新版本V" + bean.getLastAppVersion(), bean.getUpdateContent(),
                bean.getIsForceUpdate());
        dialog.show();
        // Back and outside taps do not close the dialog, so during a forced update the update
        // button is the only way forward.
        dialog.setCancelable(false);
        dialog.setClicklistener(new UpdateDialog.BtnClickListener() {
            @Override
            public void doClick() {
                dialog.setMTvBtn(R.mipmap.app_update_ing);
                // Downloads the package from downloadUrl under the file name Garbage_cleaning.apk
                // while the dialog stays open.
                new AppUpdater.Builder().setUrl(bean.getDownloadUrl()).setFilename("Garbage_cleaning.apk").build(MineActivity.this).start();
            }

            @Override
            public void cancelClick() {
                // Reachable only when the update is not forced, because the cancel button is
                // hidden otherwise.
                dialog.dismiss();
            }
        });
    }
}
