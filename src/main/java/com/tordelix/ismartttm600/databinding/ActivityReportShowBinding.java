/*
 * Exposes the report activity's root FrameLayout as fragmentContainer and gives typed inflate and
 * bind entry points for the layout. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass
 * R.layout.activity_report_show to ViewDataBinding and cast the result.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

/**
 * Base binding for R.layout.activity_report_show. Its root FrameLayout is the fragment container
 * that ReportShowActivity adds ReportShowFragment to.
 */
public abstract class ActivityReportShowBinding extends ViewDataBinding {
  /**
   * This is the same view as getRoot(), since the layout's only view is its root.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The implementation passes slot 0, the root, here, along with a local field count of 0.
   */
  protected ActivityReportShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends layout parameters; attachToRoot decides whether the view is also
    // added to it.
    return (ActivityReportShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from one.
    return (ActivityReportShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_show, null, false, component);
  }

  public static ActivityReportShowBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_report_show, or the cast fails.
    return (ActivityReportShowBinding)bind(component, view, R.layout.activity_report_show);
  }
}
