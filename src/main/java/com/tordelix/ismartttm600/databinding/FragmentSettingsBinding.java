/*
 * Keeps typed references to the settings page's views and gives static inflate and bind entry
 * points for R.layout.fragment_settings. The constructor only stores the views handed in by its
 * subclass. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which pass the layout id to ViewDataBinding and cast the result.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordelix.ismartttm600.R;

/**
 * Base binding for R.layout.fragment_settings: the four tab buttons and the ViewPager2 that holds
 * the settings pages.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final Button setAbout;

  @NonNull
  public final Button setFactory;

  @NonNull
  public final Button setMode;

  @NonNull
  public final Button setShop;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters follow field order, and a subclass must pass the views in exactly this order; the
   * four Buttons share a type, so a swap would still compile.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, LinearLayout llContent, Button setAbout, Button setFactory,
      Button setMode, Button setShop, ViewPager2 viewpager) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.llContent = llContent;
    this.setAbout = setAbout;
    this.setFactory = setFactory;
    this.setMode = setMode;
    this.setShop = setShop;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends layout parameters; attachToRoot decides whether the view is also
    // added to it.
    return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from one.
    return (FragmentSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_settings, or the cast fails.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
