/*
 * Gives typed access to the loading dialog's message TextView through the data binding library.
 * Each static inflate and bind method ends in a ViewDataBinding call that carries
 * R.layout.layout_loading_dialog, so the library itself builds the binding object for that layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), which
 * makes them the usual entry points.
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

public abstract class LayoutLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  /**
   * Only the binding machinery calls this, with tvMsg already found in the inflated tree.
   * _localFieldCount is the number of observable fields the layout watches, which the base class
   * needs to size its listener tracking.
   */
  protected LayoutLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the application-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LayoutLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_loading_dialog, null, false, component);
  }

  public static LayoutLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view, which must come from layout_loading_dialog for the id-based
    // lookup to yield this type.
    return (LayoutLoadingDialogBinding)bind(component, view, R.layout.layout_loading_dialog);
  }
}
