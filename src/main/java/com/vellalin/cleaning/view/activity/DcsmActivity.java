/*
 * Runs the shared progress screen for battery-life checks; completion page 10.
 */
package com.vellalin.cleaning.view.activity;

/**
 * 电池寿命优化
 */
public class DcsmActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        work("电池寿命优化", "正在检测电池可用时长…", "充电习惯\n耗电程序\n待机时长", 10);
    }
}
