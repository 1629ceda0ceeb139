/*
 * Runs the shared progress screen for the security scan, ending on completion page 7.
 */
package com.vellalin.cleaning.view.activity;

/**
 * 安全杀毒防护
 */
public class AqsdActivity extends BaseCleanActivity {

    @Override
    protected void start() {
        work("安全杀毒防护", "正在扫描手机安全隐患…", "病毒木马\n支付环境\n隐私泄露\n网络安全", 7);
    }
}
