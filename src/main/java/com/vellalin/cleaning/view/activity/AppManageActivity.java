/*
 * Lists the installed apps that lack the system flag, by their labels, and hands a tapped app's
 * package to the system uninstall screen. Two lists run side by side: packages holds the names and
 * the adapter holds the labels, so a row's position indexes both. onResume rebuilds both lists
 * each time the page returns, so the rows match the apps still installed.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件卸载：列出用户安装的应用，点击一项请系统卸载它
 */
public class AppManageActivity extends BaseActivity {
    /**
     * Package names in the same order as the adapter's labels; row n of the list view is
     * packages.get(n).
     */
    private final List<String> packages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_manage);
    }

    @Override
    protected void initView() {
        findViewById(R.id.app_manage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = findViewById(R.id.app_manage_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DELETE with a "package:" URI asks the system to confirm and uninstall;
                // returning here resumes the activity, which rebuilds the list.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packages.get(position))));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so an app just uninstalled is no longer listed.
        PackageManager pm = getPackageManager();
        packages.clear();
        // Both lists are cleared together, because clearing only one would misalign the indices
        // the click uses; onResume also needs the adapter that initView creates.
        adapter.clear();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Keeps only apps whose FLAG_SYSTEM bit is 0, so preinstalled system apps are never
            // offered.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packages.add(info.packageName);
                adapter.add(info.loadLabel(pm).toString());
            }
        }
    }
}
