// Stand-in for the content SDK (com.bytedance.sdk.dp), which cannot be had here: only what the app calls.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The page of a widget: a plain page showing the widget's name in place of the content feed.
 */
public class DPWidgetPage extends Fragment {

    static DPWidgetPage newInstance(String name) {
        DPWidgetPage page = new DPWidgetPage();
        Bundle args = new Bundle();
        args.putString("name", name);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView name = new TextView(inflater.getContext());
        name.setGravity(Gravity.CENTER);
        name.setText(requireArguments().getString("name"));
        return name;
    }
}
