/*
 * Exposes the views of the item_tread_pattern_detection_right layout as final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * four inflate overloads end in ViewDataBinding.inflateInternal, and the two bind overloads end in
 * ViewDataBinding.bind, each with this layout's id fixed. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.TreadInfoView;

/**
 * Views of R.layout.item_tread_pattern_detection_right, one right-side tyre of the tread grid. The
 * root is layoutRoot; the iv_position container is only addressed by id in ConstraintSets.
 */
public abstract class ItemTreadPatternDetectionRightBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and is set once by the constructor, so callers
   * can use the views straight after inflate or bind without findViewById.
   */
  @NonNull
  public final ImageView ivPositionLf;

  @NonNull
  public final ImageView ivPositionLr;

  @NonNull
  public final ImageView ivPositionRf;

  @NonNull
  public final ImageView ivPositionRr;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TreadInfoView tiv;

  @NonNull
  public final TextView tvDepthMax;

  @NonNull
  public final TextView tvDepthMin;

  @NonNull
  public final TextView tvPosition;

  /**
   * Takes the views in this class's field order, which is alphabetical by field name rather than
   * layout order, each already cast to its type; _localFieldCount is passed to ViewDataBinding as
   * the number of observable fields to track.
   */
  protected ItemTreadPatternDetectionRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPositionLf, ImageView ivPositionLr, ImageView ivPositionRf,
      ImageView ivPositionRr, ConstraintLayout layoutRoot, TreadInfoView tiv, TextView tvDepthMax,
      TextView tvDepthMin, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPositionLf = ivPositionLf;
    this.ivPositionLr = ivPositionLr;
    this.ivPositionRf = ivPositionRf;
    this.ivPositionRr = ivPositionRr;
    this.layoutRoot = layoutRoot;
    this.tiv = tiv;
    this.tvDepthMax = tvDepthMax;
    this.tvDepthMin = tvDepthMin;
    this.tvPosition = tvPosition;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, a non-null root only
   * supplies layout params.
   */
  @NonNull
  public static ItemTreadPatternDetectionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTreadPatternDetectionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTreadPatternDetectionRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tread_pattern_detection_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTreadPatternDetectionRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTreadPatternDetectionRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTreadPatternDetectionRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tread_pattern_detection_right, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id passed down lets the library
   * pick this layout's binding class.
   */
  public static ItemTreadPatternDetectionRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTreadPatternDetectionRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTreadPatternDetectionRightBinding)bind(component, view, R.layout.item_tread_pattern_detection_right);
  }
}
