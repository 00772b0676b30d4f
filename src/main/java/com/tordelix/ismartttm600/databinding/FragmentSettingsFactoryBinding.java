/*
 * Exposes as final fields the nine views of the settings-factory layout, among them two buttons,
 * an EditText and an ImageView. It also provides static factories that inflate that layout or bind
 * to a view already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to their component-taking versions. Those pass
 * R.layout.fragment_settings_factory to ViewDataBinding and cast the result to this type.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class FragmentSettingsFactoryBinding extends ViewDataBinding {
  @NonNull
  public final Button backup;

  @NonNull
  public final EditText folderPath;

  @NonNull
  public final Button restore;

  @NonNull
  public final ImageView selectFolder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBackup;

  @NonNull
  public final TextView tvTitlePath;

  @NonNull
  public final TextView tvTitleRestoration;

  /**
   * Typed as a plain View, so callers get only View methods from this field.
   */
  @NonNull
  public final View viewLine;

  protected FragmentSettingsFactoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backup, EditText folderPath, Button restore,
      ImageView selectFolder, TextView tvTitle, TextView tvTitleBackup, TextView tvTitlePath,
      TextView tvTitleRestoration, View viewLine) {
    // A concrete subclass passes the views it has located; each field is set once here and is
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backup = backup;
    this.folderPath = folderPath;
    this.restore = restore;
    this.selectFolder = selectFolder;
    this.tvTitle = tvTitle;
    this.tvTitleBackup = tvTitleBackup;
    this.tvTitlePath = tvTitlePath;
    this.tvTitleRestoration = tvTitleRestoration;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentSettingsFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and the inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSettingsFactoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_factory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and carries no
    // parent layout params.
    return (FragmentSettingsFactoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_factory, null, false, component);
  }

  public static FragmentSettingsFactoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsFactoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is of this type.
    return (FragmentSettingsFactoryBinding)bind(component, view, R.layout.fragment_settings_factory);
  }
}
