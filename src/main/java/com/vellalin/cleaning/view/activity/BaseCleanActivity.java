package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;

/**
 * 清理类页面：展示约 3 秒的处理进度，完成后记录结果（record），打开完成页（带完成页的 type）并关闭自己。
 * 子类在 start() 里调用 work() 说明要展示什么。
 */
public abstract class BaseCleanActivity extends BaseActivity {
    /**
     * The type extra this screen was started with, 0 when absent.
     */
    protected int type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView progress;
    private int percent;
    private int completeType;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clean_work);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        progress = findViewById(R.id.clean_work_progress);
        start();
    }

    /**
     * Calls work() with what this screen shows.
     */
    protected abstract void start();

    /**
     * Saves what the home page reads back; runs once, when the work is done.
     */
    protected void record() {
    }

    protected void work(String title, String status, String items, int completeType) {
        ((TextView) findViewById(R.id.clean_work_title)).setText(title);
        ((TextView) findViewById(R.id.clean_work_status)).setText(status);
        ((TextView) findViewById(R.id.clean_work_items)).setText(items);
        this.completeType = completeType;
        handler.post(step);
    }

    //每 150ms 进度加 5%，到 100% 时完成
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            percent += 5;
            progress.setText(percent + "%");
            if (percent < 100) {
                handler.postDelayed(this, 150);
                return;
            }
            record();
            Intent intent = new Intent(BaseCleanActivity.this, ClearCompleteActivity.class);
            intent.putExtra("type", completeType);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Left before the end: nothing is recorded and the completion page does not open.
        handler.removeCallbacks(step);
        super.onDestroy();
    }

    protected static String now() {
        return DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The five sizes MainActivity generated, one line each.
     */
    protected static String fileSizes() {
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        return "缓存垃圾  " + sp.getCacheFile() + "MB\n安装包  " + sp.getApkFile() + "MB\n冗余文件  " + sp.getLinsFile()
                + "MB\n日志文件  " + sp.getLogFile() + "MB\n大文件  " + sp.getBIG_file() + "GB";
    }

    /**
     * Junk cleaned: the clean time is now and the five sizes are "0".
     */
    protected static void clearFiles() {
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        sp.setClearTime(now());
        sp.setCacheFile("0");
        sp.setApkFile("0");
        sp.setLinsFile("0");
        sp.setLogFile("0");
        sp.setBIG_file("0");
    }
}
