/*
 * Abstract data binding for the upload dialog layout. It exposes the title, a brand row, the
 * EditTexts repairOrderNum, vin, sn and remark, an ImageView ivAddImage, a RecyclerView rv, and
 * confirm and cancel TextViews. The static inflate and bind methods route into ViewDataBinding
 * with R.layout.layout_upload_dialog. LayoutUploadDialogBindingImpl in this package extends the
 * class and supplies every view to the protected constructor from its id-to-slot table.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;

public abstract class LayoutUploadDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final EditText remark;

  @NonNull
  public final EditText repairOrderNum;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText sn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText vin;

  /**
   * Parameters follow alphabetical field order. The subclass must pass its views in exactly this
   * order, because four of them are EditTexts: a swapped pair would still compile but bind each
   * field to the wrong input.
   */
  protected LayoutUploadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddImage, LinearLayout llBrand, EditText remark, EditText repairOrderNum,
      RecyclerView rv, EditText sn, TextView tvCancel, TextView tvConfirm, TextView tvTitle,
      EditText vin) {
    // The base class must be initialised first, because it keeps the root view and the binding
    // component before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddImage = ivAddImage;
    this.llBrand = llBrand;
    this.remark = remark;
    this.repairOrderNum = repairOrderNum;
    this.rv = rv;
    this.sn = sn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vin = vin;
  }

  @NonNull
  public static LayoutUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the deprecated overload inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and lets the library pick the binding class registered for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutUploadDialogBinding>inflateInternal(inflater, R.layout.layout_upload_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller owns placing getRoot() into a
    // window or dialog.
    return ViewDataBinding.<LayoutUploadDialogBinding>inflateInternal(inflater, R.layout.layout_upload_dialog, null, false, component);
  }

  public static LayoutUploadDialogBinding bind(@NonNull View view) {
    // Uses the default component for an existing view taken from the upload dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUploadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id on the given view, so the view must have
    // been inflated from layout_upload_dialog.
    return (LayoutUploadDialogBinding)bind(component, view, R.layout.layout_upload_dialog);
  }
}
