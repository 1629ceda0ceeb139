/*
 * Binds HomeFragment's fields to views found under source and routes taps on eight views to the
 * fragment's onClick. The constructor performs every lookup at once, so a missing id or a wrong
 * view type stops binding with an exception that names the field. Each clickable view is also kept
 * here. unbind() clears the fragment's fields and removes those listeners, and after that the
 * binding cannot be used again. A second call to unbind() throws.
 */
package com.vellalin.cleaning.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.widget.ClassifyGridView;
import com.vellalin.cleaning.widget.ShadowViewLayout;

/**
 * Looks up the fragment's bound views in the given view and sends the clicks of the eight
 * @OnClick ids to onClick; a missing id fails during construction.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Each clickable view is held so unbind() can remove its listener, including the two views that
   * have no fragment field.
   */
  private View view_home_clear;
  private View view_home_clear_confirm;
  private View view_home_safe_line;
  private View view_home_mine;
  private View view_home_tip_confirm;
  private View view_home_zsyh_confirm_line;
  private View view_home_ad;
  private View view_home_pic_red_one;

  /**
   * source must contain every id below; lookups run in field order, so the first missing id is the
   * one reported.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Kept for unbind(); the anonymous listeners capture the final parameter, not this field.
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.home_re = Utils.findRequiredViewAsType(source, R.id.home_re, "field 'home_re'", RelativeLayout.class);
    target.home_top_bg = Utils.findRequiredViewAsType(source, R.id.home_top_bg, "field 'home_top_bg'", RelativeLayout.class);
    target.home_top_tip = Utils.findRequiredViewAsType(source, R.id.home_top_tip, "field 'home_top_tip'", TextView.class);
    target.home_top_two_tip = Utils.findRequiredViewAsType(source, R.id.home_top_two_tip, "field 'home_top_two_tip'", TextView.class);
    target.home_top_two = Utils.findRequiredViewAsType(source, R.id.home_top_two, "field 'home_top_two'", TextView.class);
    target.home_clear_cicle = Utils.findRequiredViewAsType(source, R.id.home_clear_cicle, "field 'home_clear_cicle'", ImageView.class);
    target.home_pp = Utils.findRequiredViewAsType(source, R.id.home_pp, "field 'home_pp'", TextView.class);
    target.home_safe_des = Utils.findRequiredViewAsType(source, R.id.home_safe_des, "field 'home_safe_des'", TextView.class);
    target.home_fs_num = Utils.findRequiredViewAsType(source, R.id.home_fs_num, "field 'home_fs_num'", TextView.class);
    // ClassifyGridView is a custom class, so the layout must declare this id with that class.
    target.home_gv = Utils.findRequiredViewAsType(source, R.id.home_gv, "field 'home_gv'", ClassifyGridView.class);
    target.home_top_pp = Utils.findRequiredViewAsType(source, R.id.home_top_pp, "field 'home_top_pp'", TextView.class);
    target.home_zs_gth = Utils.findRequiredViewAsType(source, R.id.home_zs_gth, "field 'home_zs_gth'", ImageView.class);
    // Field names need not match ids: home_container fills mBannerContainer, home_ad_frame fills
    // mBannerContainerTwo, and home_clear_frame_two fills mBannerContainerThree.
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mBannerContainer'", FrameLayout.class);
    // These RecyclerViews are only looked up here; nothing in this class sets their adapters or
    // layout managers.
    target.home_ry = Utils.findRequiredViewAsType(source, R.id.home_ry, "field 'home_ry'", RecyclerView.class);
    target.home_zsyh_ry = Utils.findRequiredViewAsType(source, R.id.home_zsyh_ry, "field 'home_zsyh_ry'", RecyclerView.class);
    target.home_clear_gth = Utils.findRequiredViewAsType(source, R.id.home_clear_gth, "field 'home_clear_gth'", ImageView.class);
    target.home_clear_pic = Utils.findRequiredViewAsType(source, R.id.home_clear_pic, "field 'home_clear_pic'", ImageView.class);
    target.home_clear_name = Utils.findRequiredViewAsType(source, R.id.home_clear_name, "field 'home_clear_name'", TextView.class);
    target.home_clear_des = Utils.findRequiredViewAsType(source, R.id.home_clear_des, "field 'home_clear_des'", TextView.class);
    target.home_clear_ry = Utils.findRequiredViewAsType(source, R.id.home_clear_ry, "field 'home_clear_ry'", RecyclerView.class);
    target.home_top_one_line = Utils.findRequiredViewAsType(source, R.id.home_top_one_line, "field 'home_top_one_line'", LinearLayout.class);
    target.home_top_two_line = Utils.findRequiredViewAsType(source, R.id.home_top_two_line, "field 'home_top_two_line'", LinearLayout.class);
    target.home_tip_icon = Utils.findRequiredViewAsType(source, R.id.home_tip_icon, "field 'home_tip_icon'", ImageView.class);
    target.home_min_tip = Utils.findRequiredViewAsType(source, R.id.home_min_tip, "field 'home_min_tip'", TextView.class);
    target.mBannerContainerTwo = Utils.findRequiredViewAsType(source, R.id.home_ad_frame, "field 'mBannerContainerTwo'", FrameLayout.class);
    target.mBannerContainerThree = Utils.findRequiredViewAsType(source, R.id.home_clear_frame_two, "field 'mBannerContainerThree'", FrameLayout.class);
    target.home_ad_frame_re = Utils.findRequiredViewAsType(source, R.id.home_ad_frame_re, "field 'home_ad_frame_re'", RelativeLayout.class);
    // The id home_clear_ad_frame fills the field home_ad_frame_re_two.
    target.home_ad_frame_re_two = Utils.findRequiredViewAsType(source, R.id.home_clear_ad_frame, "field 'home_ad_frame_re_two'", RelativeLayout.class);
    target.home_zsyh_bg = Utils.findRequiredViewAsType(source, R.id.home_zsyh_bg, "field 'home_zsyh_bg'", ImageView.class);
    target.home_zsyh_des = Utils.findRequiredViewAsType(source, R.id.home_zsyh_des, "field 'home_zsyh_des'", TextView.class);
    target.home_zsyh_top_des = Utils.findRequiredViewAsType(source, R.id.home_zsyh_top_des, "field 'home_zsyh_top_des'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // for its listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.home_clear, "field 'home_clear' and method 'onClick'");
    target.home_clear = Utils.castView(view, R.id.home_clear, "field 'home_clear'", ImageView.class);
    // Stored only after the cast succeeds, so a failed cast leaves no listener attached.
    view_home_clear = view;
    // Debouncing drops a tap that arrives before the main looper's next pass after a previous one,
    // on any view that uses this listener type, because the enabled flag is shared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view calls the same onClick and passes the tapped view, so one handler can branch
        // on it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_clear_confirm, "field 'home_clear_confirm' and method 'onClick'");
    target.home_clear_confirm = Utils.castView(view, R.id.home_clear_confirm, "field 'home_clear_confirm'", ImageView.class);
    view_home_clear_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click only: home_safe_line has no fragment field, so the view is stored only here.
    view = Utils.findRequiredView(source, R.id.home_safe_line, "method 'onClick'");
    view_home_safe_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same applies to home_mine.
    view = Utils.findRequiredView(source, R.id.home_mine, "method 'onClick'");
    view_home_mine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tip_confirm, "field 'home_tip_confirm' and method 'onClick'");
    target.home_tip_confirm = Utils.castView(view, R.id.home_tip_confirm, "field 'home_tip_confirm'", ImageView.class);
    view_home_tip_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_zsyh_confirm_line, "field 'home_zsyh_confirm_line' and method 'onClick'");
    // Cast to the custom ShadowViewLayout, so the layout must use that class for this id.
    target.home_zsyh_confirm_line = Utils.castView(view, R.id.home_zsyh_confirm_line, "field 'home_zsyh_confirm_line'", ShadowViewLayout.class);
    view_home_zsyh_confirm_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ad, "field 'home_ad' and method 'onClick'");
    target.home_ad = Utils.castView(view, R.id.home_ad, "field 'home_ad'", ImageView.class);
    view_home_ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pic_red_one, "field 'home_pic_red_one' and method 'onClick'");
    target.home_pic_red_one = Utils.castView(view, R.id.home_pic_red_one, "field 'home_pic_red_one'", ImageView.class);
    view_home_pic_red_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared next, and the local is then used to null the
    // fragment's fields.
    HomeFragment target = this.target;
    // A second unbind() fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // Nulls each bound field, so the fragment stops referring to views of a torn-down layout.
    target.home_re = null;
    target.home_top_bg = null;
    target.home_top_tip = null;
    target.home_top_two_tip = null;
    target.home_top_two = null;
    target.home_clear_cicle = null;
    target.home_clear = null;
    target.home_pp = null;
    target.home_safe_des = null;
    target.home_fs_num = null;
    target.home_gv = null;
    target.home_top_pp = null;
    target.home_zs_gth = null;
    target.mBannerContainer = null;
    target.home_ry = null;
    target.home_zsyh_ry = null;
    target.home_clear_gth = null;
    target.home_clear_pic = null;
    target.home_clear_name = null;
    target.home_clear_des = null;
    target.home_clear_confirm = null;
    target.home_clear_ry = null;
    target.home_top_one_line = null;
    target.home_top_two_line = null;
    target.home_tip_icon = null;
    target.home_tip_confirm = null;
    target.home_min_tip = null;
    target.mBannerContainerTwo = null;
    target.mBannerContainerThree = null;
    target.home_ad_frame_re = null;
    target.home_ad_frame_re_two = null;
    // home_pic_red_one and home_ad are nulled as fields too, unlike home_safe_line and home_mine,
    // which never had fields.
    target.home_pic_red_one = null;
    target.home_ad = null;
    target.home_zsyh_bg = null;
    target.home_zsyh_des = null;
    target.home_zsyh_top_des = null;
    target.home_zsyh_confirm_line = null;

    // The listeners capture target, so removing them breaks the link from the views back to the
    // fragment.
    view_home_clear.setOnClickListener(null);
    view_home_clear = null;
    view_home_clear_confirm.setOnClickListener(null);
    view_home_clear_confirm = null;
    view_home_safe_line.setOnClickListener(null);
    view_home_safe_line = null;
    view_home_mine.setOnClickListener(null);
    view_home_mine = null;
    view_home_tip_confirm.setOnClickListener(null);
    view_home_tip_confirm = null;
    view_home_zsyh_confirm_line.setOnClickListener(null);
    view_home_zsyh_confirm_line = null;
    view_home_ad.setOnClickListener(null);
    view_home_ad = null;
    view_home_pic_red_one.setOnClickListener(null);
    // After this line, every reference the binding held is null.
    view_home_pic_red_one = null;
  }
}
