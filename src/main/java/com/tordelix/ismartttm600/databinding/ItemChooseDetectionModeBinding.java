/*
 * Exposes the root, name text and divider of a detection-mode popup row and provides static
 * factories that inflate or bind R.layout.item_choose_detection_mode. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which call the
 * ViewDataBinding helpers with this layout id and cast the result. layoutRoot is the row's root
 * view itself, not a child of it.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

/**
 * Views of R.layout.item_choose_detection_mode, one row of the detection-mode popup. The root is
 * layoutRoot; vLine is the divider above the name.
 */
public abstract class ItemChooseDetectionModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  /**
   * Receives the views found by the concrete subclass; layoutRoot is the same view as _root.
   */
  protected ItemChooseDetectionModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRoot, TextView tvName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemChooseDetectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root is only used for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseDetectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChooseDetectionModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_detection_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseDetectionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseDetectionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row comes back detached, for the caller to add.
    return (ItemChooseDetectionModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_detection_mode, null, false, component);
  }

  public static ItemChooseDetectionModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseDetectionModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_choose_detection_mode; the cast assumes the binding
    // found for it is of this type.
    return (ItemChooseDetectionModeBinding)bind(component, view, R.layout.item_choose_detection_mode);
  }
}
