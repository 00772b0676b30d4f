/*
 * Abstract data binding for the user agreement layout, holding a CheckBox cb and a WebView wv. The
 * static inflate and bind methods route into ViewDataBinding with R.layout.layout_user_agreement.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class LayoutUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final WebView wv;

  /**
   * Called by the binding machinery with both views already found in the inflated tree. The base
   * constructor must run first so that the root and component are recorded before the fields are
   * set.
   */
  protected LayoutUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.wv = wv;
  }

  @NonNull
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding registered for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutUserAgreementBinding>inflateInternal(inflater, R.layout.layout_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result unattached, so the caller must insert getRoot() wherever the agreement is
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view has no parent.
    return ViewDataBinding.<LayoutUserAgreementBinding>inflateInternal(inflater, R.layout.layout_user_agreement, null, false, component);
  }

  public static LayoutUserAgreementBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on layout_user_agreement, so the view passed in must come from that
    // layout.
    return (LayoutUserAgreementBinding)bind(component, view, R.layout.layout_user_agreement);
  }
}
