/*
 * Subclasses supply the view, and it is bound before onCreateView returns, so ButterKnife fields
 * are ready when initView runs from onViewCreated. The startActivity helpers open a screen by its
 * class, with optional extras.
 */
package com.vellalin.cleaning.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Tabs inflate their layout in setContentView, get their views bound, then set up in initView().
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setContentView(inflater, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * The intent is built from getContext(), so call this only while the fragment is attached. A
     * null bundle adds no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
