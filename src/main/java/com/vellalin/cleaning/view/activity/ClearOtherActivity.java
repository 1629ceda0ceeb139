/*
 * Picks one of three cleaning tasks from the type extra; start() and record() switch on the same
 * values, so each branch's text and its saved timestamp pair up.
 */
package com.vellalin.cleaning.view.activity;

import com.vellalin.cleaning.utils.SPreferencesUtil;

/**
 * type 1：微信清理；type 2：深度清理；type 3：重复文件
 */
public class ClearOtherActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        switch (type) {
            case 1:
                work("微信清理", "正在清理微信垃圾…", "聊天缓存\n图片缓存\n视频缓存\n小程序缓存", 3);
                break;
            case 2:
                work("深度清理", "正在全盘清理手机…", fileSizes(), 4);
                break;
            // Any type except 1 or 2, including the absent default 0, means duplicate files.
            default:
                work("重复文件", "正在清理重复文件…", "重复图片\n重复视频\n重复文档", 5);
                break;
        }
    }

    @Override
    protected void record() {
        switch (type) {
            case 1:
                SPreferencesUtil.getInstance().setClearWx(now());
                break;
            case 2:
                SPreferencesUtil.getInstance().setClearSd(now());
                // The sizes that fileSizes() showed in start() are set to zero only here, after
                // the progress completes.
                clearFiles();
                break;
            default:
                SPreferencesUtil.getInstance().setClearCf(now());
                break;
        }
    }
}
