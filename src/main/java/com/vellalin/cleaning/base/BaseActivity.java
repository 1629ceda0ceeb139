package com.vellalin.cleaning.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Screens set their layout in setContentView(Bundle), get their views bound, then set up in
 * initView().
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
