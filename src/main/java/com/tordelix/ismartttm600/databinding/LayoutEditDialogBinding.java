/*
 * Binds a dialog made of EditTexts for licensePlate, carBrand, carModel and yearly, plus a
 * tirebrand and a tireinfo field for each of the lf, rf, lr and rr prefixes. It also exposes the
 * llBrand LinearLayout and the title, confirm and cancel TextViews. Static inflate and bind
 * helpers build it from R.layout.layout_edit_dialog. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that call
 * ViewDataBinding.inflateInternal or the base bind. A subclass sets every field once through the
 * protected constructor.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class LayoutEditDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText carBrand;

  @NonNull
  public final EditText carModel;

  @NonNull
  public final EditText lfTirebrand;

  @NonNull
  public final EditText lfTireinfo;

  @NonNull
  public final EditText licensePlate;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final EditText lrTirebrand;

  @NonNull
  public final EditText lrTireinfo;

  @NonNull
  public final EditText rfTirebrand;

  @NonNull
  public final EditText rfTireinfo;

  @NonNull
  public final EditText rrTirebrand;

  @NonNull
  public final EditText rrTireinfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText yearly;

  /**
   * Parameters run in alphabetical order of field name, and twelve of the sixteen are EditText. A
   * misordered argument therefore still compiles but binds an input to the wrong field, so a
   * subclass must match every slot exactly.
   */
  protected LayoutEditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText carBrand, EditText carModel, EditText lfTirebrand, EditText lfTireinfo,
      EditText licensePlate, LinearLayout llBrand, EditText lrTirebrand, EditText lrTireinfo,
      EditText rfTirebrand, EditText rfTireinfo, EditText rrTirebrand, EditText rrTireinfo,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle, EditText yearly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carBrand = carBrand;
    this.carModel = carModel;
    this.lfTirebrand = lfTirebrand;
    this.lfTireinfo = lfTireinfo;
    this.licensePlate = licensePlate;
    this.llBrand = llBrand;
    this.lrTirebrand = lrTirebrand;
    this.lrTireinfo = lrTireinfo;
    this.rfTirebrand = rfTirebrand;
    this.rfTireinfo = rfTireinfo;
    this.rrTirebrand = rrTirebrand;
    this.rrTireinfo = rrTireinfo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.yearly = yearly;
  }

  @NonNull
  public static LayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditDialogBinding>inflateInternal(inflater, R.layout.layout_edit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned
    // binding's root into a dialog or container.
    return ViewDataBinding.<LayoutEditDialogBinding>inflateInternal(inflater, R.layout.layout_edit_dialog, null, false, component);
  }

  public static LayoutEditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of layout_edit_dialog; a root from any other
    // layout cannot yield this type.
    return (LayoutEditDialogBinding)bind(component, view, R.layout.layout_edit_dialog);
  }
}
