/*
 * Shows the title and result line for the finished task whose number arrives as the "type" extra,
 * plus a back button that closes the page.
 */
package com.vellalin.cleaning.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;

/**
 * 完成页，type：0专属深度优化（默认）1运行加速 2垃圾清理 3微信清理 4深度清理 5重复文件 6电池降温
 * 7安全杀毒防护 8深度卡慢优化 9省电 10电池寿命优化
 */
public class ClearCompleteActivity extends BaseActivity {
    /**
     * The index is the type, so titles and results must keep the same length and order; for
     * example type 6 gives 电池降温 and 手机温度已降低.
     */
    private String[] titles = {"专属深度优化", "运行加速", "垃圾清理", "微信清理", "深度清理", "重复文件",
            "电池降温", "安全杀毒防护", "深度卡慢优化", "省电深层提高", "电池寿命优化"};
    private String[] results = {"手机已深度优化", "内存已释放，手机运行更流畅", "垃圾已清理干净", "微信垃圾已清理干净",
            "隐藏垃圾已清理干净", "重复文件已清理干净", "手机温度已降低", "未发现安全隐患，手机很安全",
            "卡慢应用已优化", "耗电应用已优化，待机更持久", "电池已优化，延长待机时长"};

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clear_complete);
    }

    @Override
    protected void initView() {
        // An absent extra gives 0; a value outside 0 to 10 throws ArrayIndexOutOfBoundsException
        // when the arrays are read.
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.clear_complete_title)).setText(titles[type]);
        ((TextView) findViewById(R.id.clear_complete_result)).setText(results[type]);
        findViewById(R.id.clear_complete_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
