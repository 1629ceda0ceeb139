/*
 * Security tab page: inflates its layout and makes the confirm button open AqsdActivity through
 * the base class's startActivity helper.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseFragment;
import com.vellalin.cleaning.view.activity.AqsdActivity;

/**
 * 安全中心（第二个标签页）：一键杀毒打开 AqsdActivity
 */
public class SafeFragment extends BaseFragment {
    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the inflated view unattached; the container only supplies layout
        // params.
        return inflater.inflate(R.layout.fragment_safe, container, false);
    }

    @Override
    protected void initView() {
        // getView() is dereferenced directly, so this needs the fragment's view to exist already.
        getView().findViewById(R.id.safe_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AqsdActivity.class);
            }
        });
    }
}
