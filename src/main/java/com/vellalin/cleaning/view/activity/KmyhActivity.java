/*
 * Shows the deep optimisation progress screen, then opens completion page type 8.
 */
package com.vellalin.cleaning.view.activity;

/**
 * 深度卡慢优化
 */
public class KmyhActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        work("深度卡慢优化", "正在优化影响运行速度的应用…", "后台自启动\n常驻进程\n应用缓存", 8);
    }
}
