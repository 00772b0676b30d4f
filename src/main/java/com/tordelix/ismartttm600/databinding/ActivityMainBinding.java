/*
 * Holds typed references to the views of the main activity layout and offers the static inflate
 * and bind entry points for it. The constructor only stores the views it is handed;
 * ActivityMainBindingImpl finds them in the inflated tree and passes them in. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * hand R.layout.activity_main to ViewDataBinding and cast the result.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordelix.ismartttm600.R;

/**
 * Views of R.layout.activity_main: the side tab bar with its three tabs and the Bluetooth button,
 * the ViewPager2 holding the pages and the progress bar shown while the window is resized.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Bluetooth button inside layoutBluetooth, which is a FrameLayout rather than a ConstraintLayout
   * like the three tabs.
   */
  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivDetection;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout layoutBluetooth;

  @NonNull
  public final ConstraintLayout layoutDetection;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final ProgressBar pbSwitch;

  @NonNull
  public final TextView tvDetection;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Parameters follow the alphabetical field order, not the layout's slot order, so
   * ActivityMainBindingImpl must match each one by position; for example ivBluetooth comes from
   * slot 12 and vp2 from slot 13.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBluetooth, ImageView ivDetection, ImageView ivRecord, ImageView ivSetting,
      FrameLayout layoutBluetooth, ConstraintLayout layoutDetection, ConstraintLayout layoutRecord,
      ConstraintLayout layoutSetting, ConstraintLayout layoutTab, ProgressBar pbSwitch,
      TextView tvDetection, TextView tvRecord, TextView tvSetting, ViewPager2 vp2) {
    // _localFieldCount is the number of observed fields; ActivityMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBluetooth = ivBluetooth;
    this.ivDetection = ivDetection;
    this.ivRecord = ivRecord;
    this.ivSetting = ivSetting;
    this.layoutBluetooth = layoutBluetooth;
    this.layoutDetection = layoutDetection;
    this.layoutRecord = layoutRecord;
    this.layoutSetting = layoutSetting;
    this.layoutTab = layoutTab;
    this.pbSwitch = pbSwitch;
    this.tvDetection = tvDetection;
    this.tvRecord = tvRecord;
    this.tvSetting = tvSetting;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends layout parameters; attachToRoot decides whether the new view is also
    // added to it.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from one.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
