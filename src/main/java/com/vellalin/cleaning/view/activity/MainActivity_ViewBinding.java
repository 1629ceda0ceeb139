/*
 * Fills the two view fields that MainActivity marks with @BindView by looking each up by id under
 * a root view, by default the window's decor view. unbind nulls those fields again.
 */
package com.vellalin.cleaning.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.widget.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    target.news_station_view = Utils.findRequiredView(source, R.id.news_station_view, "field 'news_station_view'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationBar = null;
    target.news_station_view = null;
  }
}
