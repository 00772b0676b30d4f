/*
 * Gives typed access to a layout that holds a swipe-refresh container and a RecyclerView of
 * Bluetooth entries, and creates or attaches that binding. Each inflate overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent(). It then forwards to the
 * matching deprecated overload, which asks ViewDataBinding.inflateInternal to inflate
 * R.layout.layout_bluetooth_list. The bind overloads follow the same pattern for a view that is
 * already inflated, and subclasses supply the concrete views through the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordelix.ismartttm600.R;

public abstract class LayoutBluetoothListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBluetoothList;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * The two views are stored as final public fields, so they never change after construction.
   * _localFieldCount is passed up so the base class knows how many observed fields to track.
   */
  protected LayoutBluetoothListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBluetoothList, SwipeRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBluetoothList = rvBluetoothList;
    this.srl = srl;
  }

  @NonNull
  public static LayoutBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBluetoothListBinding>inflateInternal(inflater, R.layout.layout_bluetooth_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the layout detached, so its root layout params are
    // not resolved against any container until the caller adds it somewhere.
    return ViewDataBinding.<LayoutBluetoothListBinding>inflateInternal(inflater, R.layout.layout_bluetooth_list, null, false, component);
  }

  public static LayoutBluetoothListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBluetoothListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBluetoothListBinding)bind(component, view, R.layout.layout_bluetooth_list);
  }
}
