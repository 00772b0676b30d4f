/*
 * Exposes the views of the item_tread_worn layout as final fields, including four Guideline
 * objects alongside the image and text views. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_tread_worn, and the bind overloads call
 * ViewDataBinding.bind with the same id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

/**
 * Views of R.layout.item_tread_worn, one worn tyre: its position, the tread image with the wear
 * dot, and the wear side. The root ConstraintLayout is layoutRoot.
 */
public abstract class ItemTreadWornBinding extends ViewDataBinding {
  /**
   * The guidelines are exposed like the other views, so code can reposition them, for example
   * through Guideline.setGuidelinePercent, without looking them up.
   */
  @NonNull
  public final Guideline guidelineH30;

  @NonNull
  public final Guideline guidelineH70;

  @NonNull
  public final Guideline guidelineV30;

  @NonNull
  public final Guideline guidelineV70;

  @NonNull
  public final ImageView ivTread;

  @NonNull
  public final ImageView ivWornPoint;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvWornPosition;

  /**
   * Views arrive in alphabetical field order: the four guidelines first, then the images, the root
   * and the two TextViews. A subclass must pass them cast and in that order.
   */
  protected ItemTreadWornBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineH30, Guideline guidelineH70, Guideline guidelineV30,
      Guideline guidelineV70, ImageView ivTread, ImageView ivWornPoint, ConstraintLayout layoutRoot,
      TextView tvSide, TextView tvWornPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineH30 = guidelineH30;
    this.guidelineH70 = guidelineH70;
    this.guidelineV30 = guidelineV30;
    this.guidelineV70 = guidelineV70;
    this.ivTread = ivTread;
    this.ivWornPoint = ivWornPoint;
    this.layoutRoot = layoutRoot;
    this.tvSide = tvSide;
    this.tvWornPosition = tvWornPosition;
  }

  /**
   * Attaches the new view to root only when attachToRoot is true; a non-null root otherwise just
   * supplies layout params.
   */
  @NonNull
  public static ItemTreadWornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTreadWornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTreadWornBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tread_worn, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned view.
   */
  @NonNull
  public static ItemTreadWornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTreadWornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTreadWornBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tread_worn, null, false, component);
  }

  /**
   * For a view already inflated from item_tread_worn; the fixed layout id selects this binding's
   * class.
   */
  public static ItemTreadWornBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTreadWornBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTreadWornBinding)bind(component, view, R.layout.item_tread_worn);
  }
}
