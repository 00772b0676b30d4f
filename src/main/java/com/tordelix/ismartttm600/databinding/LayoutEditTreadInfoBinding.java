/*
 * Binds a tread-info form with etWidth, etFlatnessRatio, etDimension and etBrand inputs, two
 * TextViews named tvSize and tvBrand, and a ConstraintLayout Barrier. Static inflate and bind
 * helpers produce it from R.layout.layout_edit_tread_info. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or the base bind. The protected constructor stores the views a
 * subclass found.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class LayoutEditTreadInfoBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper, so it draws nothing itself and only positions the
   * views constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etBrand;

  @NonNull
  public final EditText etDimension;

  @NonNull
  public final EditText etFlatnessRatio;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvSize;

  /**
   * Four parameters are EditText, so swapping etDimension, etFlatnessRatio, etWidth or etBrand
   * still compiles but routes input to the wrong field. Subclasses must pass them in exactly this
   * order.
   */
  protected LayoutEditTreadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, EditText etBrand, EditText etDimension, EditText etFlatnessRatio,
      EditText etWidth, TextView tvBrand, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.etBrand = etBrand;
    this.etDimension = etDimension;
    this.etFlatnessRatio = etFlatnessRatio;
    this.etWidth = etWidth;
    this.tvBrand = tvBrand;
    this.tvSize = tvSize;
  }

  @NonNull
  public static LayoutEditTreadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditTreadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditTreadInfoBinding>inflateInternal(inflater, R.layout.layout_edit_tread_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditTreadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditTreadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditTreadInfoBinding>inflateInternal(inflater, R.layout.layout_edit_tread_info, null, false, component);
  }

  public static LayoutEditTreadInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditTreadInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditTreadInfoBinding)bind(component, view, R.layout.layout_edit_tread_info);
  }
}
