/*
 * Exposes the single RecyclerView of the settings-mode layout as a final field, and provides
 * inflate and bind factories for that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the component-taking versions, which pass
 * R.layout.fragment_settings_mode to ViewDataBinding and cast the result.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;

public abstract class FragmentSettingsModeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * A concrete subclass passes in the RecyclerView it found in the inflated tree; the field is
   * assigned once and never changes.
   */
  protected FragmentSettingsModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingsModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view comes back detached.
    return (FragmentSettingsModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_mode, null, false, component);
  }

  public static FragmentSettingsModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this view and layout id being of this type.
    return (FragmentSettingsModeBinding)bind(component, view, R.layout.fragment_settings_mode);
  }
}
