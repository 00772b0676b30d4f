/*
 * Holds the two text views of a Bluetooth device row and provides static factories that inflate or
 * bind R.layout.item_bluetooth_list. Each overload without a component forwards to its deprecated
 * twin with DataBindingUtil's default component, and that twin calls the ViewDataBinding helper
 * with this layout id. The library returns the concrete binding, which is cast to this type.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

/**
 * Views of R.layout.item_bluetooth_list, one Bluetooth device row: its name and its state text.
 */
public abstract class ItemBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * The subclass passes the views it found in the layout; the fields are final, so each is set
   * once, here.
   */
  protected ItemBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @NonNull
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout id is the one whose binding extends this class.
    return (ItemBluetoothListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view to a
    // container.
    return (ItemBluetoothListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bluetooth_list, null, false, component);
  }

  public static ItemBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from item_bluetooth_list; the cast assumes the binding
    // found for it is of this type.
    return (ItemBluetoothListBinding)bind(component, view, R.layout.item_bluetooth_list);
  }
}
