/*
 * Gives typed entry points for inflating or binding the record-detail activity layout. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and calls
 * its deprecated twin. That twin passes R.layout.activity_detect_record_detail to ViewDataBinding
 * and casts what comes back to this type.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

/**
 * Base binding for R.layout.activity_detect_record_detail, an empty layout with no views to expose.
 */
public abstract class ActivityDetectRecordDetailBinding extends ViewDataBinding {
  /**
   * Passes everything straight to ViewDataBinding; with no views in the layout there are no fields
   * to assign.
   */
  protected ActivityDetectRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDetectRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has called DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetectRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters and the view
    // is returned unattached.
    return (ActivityDetectRecordDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_detect_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetectRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetectRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from one.
    return (ActivityDetectRecordDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_detect_record_detail, null, false, component);
  }

  public static ActivityDetectRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetectRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_detect_record_detail, or the cast fails.
    return (ActivityDetectRecordDetailBinding)bind(component, view, R.layout.activity_detect_record_detail);
  }
}
