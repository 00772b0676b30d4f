/*
 * Exposes the views of the settings-about layout as named final fields, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a component supplies DataBindingUtil.getDefaultComponent() and
 * calls its component-taking version. That version passes R.layout.fragment_settings_about to
 * ViewDataBinding and casts the result to this type.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class FragmentSettingsAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Button appVersionCheck;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final Button firmwareVersionCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView settingAgreement;

  @NonNull
  public final TextView settingPolicy;

  @NonNull
  public final TextView textSn;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by a concrete subclass once it has located each view; every field is assigned once here
   * and never changes afterwards.
   */
  protected FragmentSettingsAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appVersion, Button appVersionCheck, TextView firmwareVersion,
      Button firmwareVersionCheck, ImageView ivIcon, TextView settingAgreement,
      TextView settingPolicy, TextView textSn, TextView tvCompany, TextView tvTitle) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.appVersionCheck = appVersionCheck;
    this.firmwareVersion = firmwareVersion;
    this.firmwareVersionCheck = firmwareVersionCheck;
    this.ivIcon = ivIcon;
    this.settingAgreement = settingAgreement;
    this.settingPolicy = settingPolicy;
    this.textSn = textSn;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. root may be null, in which case
    // no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingsAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and has
    // no parent layout params.
    return (FragmentSettingsAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_about, null, false, component);
  }

  /**
   * Meant for a view already inflated from this layout, rather than inflating a new one.
   */
  public static FragmentSettingsAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup can match the view to this binding type; the cast
    // relies on that match.
    return (FragmentSettingsAboutBinding)bind(component, view, R.layout.fragment_settings_about);
  }
}
