/*
 * Gives typed, non-null access to the views of the fragment_detection_record layout, obtained
 * through the static inflate or bind factories. The fields cover a RecyclerView, query inputs and
 * buttons, a select-all CheckBox with a multimode button row, and two app widgets, MarqueeTextView
 * and SoftinputAdjustLayout. A generated subclass looks these views up, and the protected
 * constructor stores each one once.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.MarqueeTextView;
import com.tordelix.ismartttm600.widget.SoftinputAdjustLayout;

/**
 * Abstract, so only the generated subclass can supply the views; no listeners, adapters or values
 * are set here, so the owning code must add them.
 */
public abstract class FragmentDetectionRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView alreadySelected;

  /**
   * A LinearLayout container rather than a single button, so it can be shown or hidden as one
   * block together with whatever it holds.
   */
  @NonNull
  public final LinearLayout buttonsMultimode;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView deleteMultimode;

  /**
   * detectTime and license use the app's MarqueeTextView type, so reading them as that class needs
   * no cast.
   */
  @NonNull
  public final MarqueeTextView detectTime;

  @NonNull
  public final TextView export;

  @NonNull
  public final TextView exportXlsx;

  @NonNull
  public final MarqueeTextView license;

  @NonNull
  public final EditText licenseplate;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView query;

  @NonNull
  public final TextView queryMultimode;

  @NonNull
  public final TextView queryTimeEnd;

  @NonNull
  public final TextView queryTimeStart;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView resetMultimode;

  /**
   * This class sets no adapter, so the list shows nothing until the owning code attaches one.
   */
  @NonNull
  public final RecyclerView rvDetectReport;

  @NonNull
  public final SoftinputAdjustLayout soft;

  @NonNull
  public final TextView textline;

  /**
   * Typed as plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The argument order must match the subclass's call exactly, because many parameters share the
   * TextView type and a swapped pair would still compile.
   */
  protected FragmentDetectionRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView alreadySelected, LinearLayout buttonsMultimode,
      CheckBox cbSelectAll, TextView delete, TextView deleteMultimode, MarqueeTextView detectTime,
      TextView export, TextView exportXlsx, MarqueeTextView license, EditText licenseplate,
      LinearLayout llSelectAll, TextView query, TextView queryMultimode, TextView queryTimeEnd,
      TextView queryTimeStart, TextView reset, TextView resetMultimode,
      RecyclerView rvDetectReport, SoftinputAdjustLayout soft, TextView textline, View view) {
    // The base class must be initialised before any field is stored; the views themselves are
    // assigned without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.alreadySelected = alreadySelected;
    this.buttonsMultimode = buttonsMultimode;
    this.cbSelectAll = cbSelectAll;
    this.delete = delete;
    this.deleteMultimode = deleteMultimode;
    this.detectTime = detectTime;
    this.export = export;
    this.exportXlsx = exportXlsx;
    this.license = license;
    this.licenseplate = licenseplate;
    this.llSelectAll = llSelectAll;
    this.query = query;
    this.queryMultimode = queryMultimode;
    this.queryTimeEnd = queryTimeEnd;
    this.queryTimeStart = queryTimeStart;
    this.reset = reset;
    this.resetMultimode = resetMultimode;
    this.rvDetectReport = rvDetectReport;
    this.soft = soft;
    this.textline = textline;
    this.view = view;
  }

  @NonNull
  public static FragmentDetectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class only ever inflates fragment_detection_record; root and
    // attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentDetectionRecordBinding>inflateInternal(inflater, R.layout.fragment_detection_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentDetectionRecordBinding>inflateInternal(inflater, R.layout.fragment_detection_record, null, false, component);
  }

  /**
   * The view passed in must already be the root of an inflated fragment_detection_record layout,
   * since the lookup is keyed by that layout id.
   */
  public static FragmentDetectionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetectionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base class's bind returns a plain ViewDataBinding.
    return (FragmentDetectionRecordBinding)bind(component, view, R.layout.fragment_detection_record);
  }
}
