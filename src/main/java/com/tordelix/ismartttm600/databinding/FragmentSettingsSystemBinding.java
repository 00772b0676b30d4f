/*
 * Typed holder for the seven views of the fragment_settings_system layout: two buttons, two radio
 * buttons and their group, and two spinners. Each is a public final field set once by the
 * protected constructor. The static inflate and bind methods hand the layout id to ViewDataBinding
 * and get back a concrete subclass, since this class is abstract.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class FragmentSettingsSystemBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbOn;

  /**
   * The checked button is read through getCheckedRadioButtonId, which returns -1 when none is
   * checked.
   */
  @NonNull
  public final RadioGroup rgSwitch;

  /**
   * A Spinner shows nothing until an adapter is set, and getSelectedItemPosition returns -1 while
   * nothing is selected.
   */
  @NonNull
  public final Spinner settingLanguages;

  @NonNull
  public final Spinner settingPrinters;

  /**
   * The arguments are positional, and rbOff and rbOn, like settingLanguages and settingPrinters,
   * share a type. Swapping either pair still compiles but binds each field to the other view.
   */
  protected FragmentSettingsSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button confirm, RadioButton rbOff, RadioButton rbOn, RadioGroup rgSwitch,
      Spinner settingLanguages, Spinner settingPrinters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.rbOff = rbOff;
    this.rbOn = rbOn;
    this.rgSwitch = rgSwitch;
    this.settingLanguages = settingLanguages;
    this.settingPrinters = settingPrinters;
  }

  @NonNull
  public static FragmentSettingsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the new tree is
    // also added to it.
    return ViewDataBinding.<FragmentSettingsSystemBinding>inflateInternal(inflater, R.layout.fragment_settings_system, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsSystemBinding>inflateInternal(inflater, R.layout.fragment_settings_system, null, false, component);
  }

  public static FragmentSettingsSystemBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must be the root of a
    // fragment_settings_system tree for this cast to match.
    return (FragmentSettingsSystemBinding)bind(component, view, R.layout.fragment_settings_system);
  }
}
