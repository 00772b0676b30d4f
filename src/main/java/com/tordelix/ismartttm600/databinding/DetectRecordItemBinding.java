/*
 * Holds typed references to the views of one record-list row and gives static inflate and bind
 * entry points for its layout. The constructor only stores the views that
 * DetectRecordItemBindingImpl finds by id and passes in. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.detect_record_item to ViewDataBinding and cast the result.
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
 * Base binding for R.layout.detect_record_item, one row of the record list. The upper-case fields
 * are the per-tyre badges; LRO and RRO are only used for six-tyre records.
 */
public abstract class DetectRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView LF;

  @NonNull
  public final TextView LRI;

  @NonNull
  public final TextView LRO;

  @NonNull
  public final TextView RF;

  @NonNull
  public final TextView RRI;

  @NonNull
  public final TextView RRO;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvDetectTime;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Parameters come in field order: the tyre badges, then layoutContent, then the three row texts.
   * The implementation therefore passes slots out of sequence, e.g. LF from slot 5 and
   * tvOrderNumber from slot 2.
   */
  protected DetectRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView LF, TextView LRI, TextView LRO, TextView RF, TextView RRI, TextView RRO,
      LinearLayout layoutContent, TextView tvDetectTime, TextView tvLicensePlate,
      TextView tvOrderNumber) {
    // The implementation passes a local field count of 0, since nothing in the row is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.LF = LF;
    this.LRI = LRI;
    this.LRO = LRO;
    this.RF = RF;
    this.RRI = RRI;
    this.RRO = RRO;
    this.layoutContent = layoutContent;
    this.tvDetectTime = tvDetectTime;
    this.tvLicensePlate = tvLicensePlate;
    this.tvOrderNumber = tvOrderNumber;
  }

  @NonNull
  public static DetectRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, lends layout parameters; attachToRoot decides whether the row is also
    // added to it.
    return (DetectRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detect_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static DetectRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters from one.
    return (DetectRecordItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detect_record_item, null, false, component);
  }

  public static DetectRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from detect_record_item, or the cast fails.
    return (DetectRecordItemBinding)bind(component, view, R.layout.detect_record_item);
  }
}
