/*
 * Runs the shared progress screen for speed-up and saves its time when done; completion page 1.
 */
package com.vellalin.cleaning.view.activity;

import com.vellalin.cleaning.utils.SPreferencesUtil;

/**
 * 运行加速（type 1）
 */
public class StartOneActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        work("运行加速", "正在释放内存…", "后台程序\n内存碎片\n缓存进程", 1);
    }

    @Override
    protected void record() {
        SPreferencesUtil.getInstance().setJsLastClear(now());
    }
}
