/*
 * Chooses speed-up or junk cleaning from the type extra; record() uses the same test, so the
 * matching timestamp is saved.
 */
package com.vellalin.cleaning.view.activity;

import com.vellalin.cleaning.utils.SPreferencesUtil;

/**
 * type 2：手机加速；type 1、3：扫描并清理 MainActivity 生成的五类文件
 */
public class StartActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        if (type == 2) {
            work("手机加速", "正在释放内存…", "后台程序\n内存碎片\n缓存进程", 1);
        } else {
            // The sizes are shown now and set to "0" by clearFiles() once the progress ends.
            work("垃圾清理", "正在清理垃圾文件…", fileSizes(), 2);
        }
    }

    @Override
    protected void record() {
        if (type == 2) {
            SPreferencesUtil.getInstance().setJsLastClear(now());
        } else {
            SPreferencesUtil.getInstance().setHomeLastClear(now());
            clearFiles();
        }
    }
}
