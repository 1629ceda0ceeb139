/*
 * Shows the current battery temperature on the shared progress screen and saves the cooling time
 * when done; completion page 6.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.vellalin.cleaning.utils.SPreferencesUtil;

/**
 * 电池降温：显示电池温度（粘性广播 ACTION_BATTERY_CHANGED，单位 0.1℃）
 */
public class ClearCpuActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        // A null receiver returns the last sticky battery broadcast without registering anything,
        // or null if none exists.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Integer division drops the tenths: 365 becomes 36.
        int temperature = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        work("电池降温", "正在降温…", "当前电池温度 " + temperature + "℃", 6);
    }

    @Override
    protected void record() {
        SPreferencesUtil.getInstance().setClearJw(now());
    }
}
