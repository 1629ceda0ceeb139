/*
 * Runs the shared progress screen for one-tap power saving; completion page 9.
 */
package com.vellalin.cleaning.view.activity;

/**
 * 一键省电（type 1）
 */
public class StartFourActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        work("一键省电", "正在关闭耗电程序…", "后台耗电程序\n屏幕亮度\n自启动应用", 9);
    }
}
