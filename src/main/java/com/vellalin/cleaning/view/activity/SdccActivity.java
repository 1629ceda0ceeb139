/*
 * Runs the shared progress screen for power saving; completion page 9.
 */
package com.vellalin.cleaning.view.activity;

/**
 * 省电深层提高
 */
public class SdccActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        work("省电深层提高", "正在检测异常耗电应用…", "异常耗电应用\n后台定位\n频繁唤醒", 9);
    }
}
