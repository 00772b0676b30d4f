/*
 * Abstract data binding for the vehicle information dialog. It exposes a dismiss ImageView, a
 * title, brand, model and yearly TextViews, an info TextView and a brand TextView for each of lf,
 * rf, lr and rr, and five LinearLayouts. The static inflate and bind methods route into
 * ViewDataBinding with R.layout.layout_vehicleinformation_dialog, using the default component
 * unless one is given. LayoutVehicleinformationDialogBindingImpl extends this class and fills
 * every field from its id-to-slot table.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public abstract class LayoutVehicleinformationDialogBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, and none can be null because
   * every id has a slot in the subclass's table.
   */
  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView lfTireBrand;

  @NonNull
  public final TextView lfTireInfo;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llTireBrand;

  @NonNull
  public final LinearLayout llTireInfo;

  @NonNull
  public final LinearLayout llTireInfoSec;

  @NonNull
  public final LinearLayout llYearly;

  @NonNull
  public final TextView lrTireBrand;

  @NonNull
  public final TextView lrTireInfo;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView rfTireBrand;

  @NonNull
  public final TextView rfTireInfo;

  @NonNull
  public final TextView rrTireBrand;

  @NonNull
  public final TextView rrTireInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yearly;

  /**
   * Parameters follow alphabetical field order, not on-screen order. The subclass must match this
   * order exactly: thirteen of the views are TextViews, so a swapped pair still compiles but shows
   * data in the wrong place.
   */
  protected LayoutVehicleinformationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brand, ImageView dismiss, TextView lfTireBrand,
      TextView lfTireInfo, LinearLayout llBrand, LinearLayout llTireBrand, LinearLayout llTireInfo,
      LinearLayout llTireInfoSec, LinearLayout llYearly, TextView lrTireBrand, TextView lrTireInfo,
      TextView model, TextView rfTireBrand, TextView rfTireInfo, TextView rrTireBrand,
      TextView rrTireInfo, TextView tvTitle, TextView yearly) {
    // The base constructor runs first so that the root view and binding component are kept before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.dismiss = dismiss;
    this.lfTireBrand = lfTireBrand;
    this.lfTireInfo = lfTireInfo;
    this.llBrand = llBrand;
    this.llTireBrand = llTireBrand;
    this.llTireInfo = llTireInfo;
    this.llTireInfoSec = llTireInfoSec;
    this.llYearly = llYearly;
    this.lrTireBrand = lrTireBrand;
    this.lrTireInfo = lrTireInfo;
    this.model = model;
    this.rfTireBrand = rfTireBrand;
    this.rfTireInfo = rfTireInfo;
    this.rrTireBrand = rrTireBrand;
    this.rrTireInfo = rrTireInfo;
    this.tvTitle = tvTitle;
    this.yearly = yearly;
  }

  @NonNull
  public static LayoutVehicleinformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleinformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout by id and returns the binding registered for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutVehicleinformationDialogBinding>inflateInternal(inflater, R.layout.layout_vehicleinformation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVehicleinformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and produces a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVehicleinformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot() in a dialog or container.
    return ViewDataBinding.<LayoutVehicleinformationDialogBinding>inflateInternal(inflater, R.layout.layout_vehicleinformation_dialog, null, false, component);
  }

  public static LayoutVehicleinformationDialogBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVehicleinformationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on layout_vehicleinformation_dialog, so the view must have been inflated
    // from that layout.
    return (LayoutVehicleinformationDialogBinding)bind(component, view, R.layout.layout_vehicleinformation_dialog);
  }
}
