/*
 * Gives typed access to the mode row's eight id-bearing views, assigned once by the protected
 * constructor after the views are mapped. The static inflate overloads inflate
 * R.layout.item_mode_data, and bind wraps an existing view. The non-deprecated forms only add
 * DataBindingUtil.getDefaultComponent() before delegating.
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

/**
 * Base binding for R.layout.item_mode_data, one detection mode row of the settings list (or the
 * trailing add row, covered by ivAdd).
 */
public abstract class ItemModeDataBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDanger;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWarning;

  /**
   * ivAdd is declared as a LinearLayout, so changing that view to another type in the layout
   * breaks the cast in the implementation.
   */
  @NonNull
  public final LinearLayout ivAdd;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow alphabetical field order; ItemModeDataBindingImpl passes bindings[5], [2]
   * and [4] as etDanger, etName and etWarning to match it.
   */
  protected ItemModeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDanger, EditText etName, EditText etWarning, LinearLayout ivAdd, TextView tvDelete,
      TextView tvEdit, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDanger = etDanger;
    this.etName = etName;
    this.etWarning = etWarning;
    this.ivAdd = ivAdd;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  /**
   * A non-null root supplies the LayoutParams for the row; attachToRoot decides whether the row is
   * also added to it.
   */
  @NonNull
  public static ItemModeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemModeDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mode_data, root, attachToRoot, component);
  }

  /**
   * Inflates the row with no parent and does not attach it.
   */
  @NonNull
  public static ItemModeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemModeDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mode_data, null, false, component);
  }

  /**
   * Uses the default component; the view is not inflated again.
   */
  public static ItemModeDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_mode_data, or the cast fails.
    return (ItemModeDataBinding)bind(component, view, R.layout.item_mode_data);
  }
}
