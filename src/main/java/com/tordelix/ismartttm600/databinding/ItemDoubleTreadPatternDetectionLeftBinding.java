package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.DoubleTreadInfoView;

/**
 * Views of R.layout.item_double_tread_pattern_detection_left, a left-side row in six-tyre mode: an
 * inner (I) and an outer (O) set of position icons and texts around one DoubleTreadInfoView.
 * groupO shows or hides the outer set.
 */
public abstract class ItemDoubleTreadPatternDetectionLeftBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting the
   * visibility of one of those views directly can be overridden by the group.
   */
  @NonNull
  public final Group groupO;

  @NonNull
  public final ImageView ivPositionLfI;

  @NonNull
  public final ImageView ivPositionLfO;

  @NonNull
  public final ImageView ivPositionLrIi;

  @NonNull
  public final ImageView ivPositionLrIo;

  @NonNull
  public final ImageView ivPositionLrOi;

  @NonNull
  public final ImageView ivPositionLrOo;

  @NonNull
  public final ImageView ivPositionRfI;

  @NonNull
  public final ImageView ivPositionRfO;

  @NonNull
  public final ImageView ivPositionRrIi;

  @NonNull
  public final ImageView ivPositionRrIo;

  @NonNull
  public final ImageView ivPositionRrOi;

  @NonNull
  public final ImageView ivPositionRrOo;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * An app-defined view type; the layout must declare this class for the subclass's cast to
   * succeed.
   */
  @NonNull
  public final DoubleTreadInfoView tiv;

  /**
   * Each set has its own pair of depth texts: tvDepthMinI and tvDepthMaxI for I, tvDepthMinO and
   * tvDepthMaxO for O.
   */
  @NonNull
  public final TextView tvDepthMaxI;

  @NonNull
  public final TextView tvDepthMaxO;

  @NonNull
  public final TextView tvDepthMinI;

  @NonNull
  public final TextView tvDepthMinO;

  @NonNull
  public final TextView tvPositionI;

  @NonNull
  public final TextView tvPositionO;

  /**
   * The subclass supplies all 21 views in this parameter order and each is copied once into its
   * final field, so adding a view to the layout means adding a parameter here and an argument in
   * the subclass.
   */
  protected ItemDoubleTreadPatternDetectionLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupO, ImageView ivPositionLfI, ImageView ivPositionLfO,
      ImageView ivPositionLrIi, ImageView ivPositionLrIo, ImageView ivPositionLrOi,
      ImageView ivPositionLrOo, ImageView ivPositionRfI, ImageView ivPositionRfO,
      ImageView ivPositionRrIi, ImageView ivPositionRrIo, ImageView ivPositionRrOi,
      ImageView ivPositionRrOo, ConstraintLayout layoutRoot, DoubleTreadInfoView tiv,
      TextView tvDepthMaxI, TextView tvDepthMaxO, TextView tvDepthMinI, TextView tvDepthMinO,
      TextView tvPositionI, TextView tvPositionO) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupO = groupO;
    this.ivPositionLfI = ivPositionLfI;
    this.ivPositionLfO = ivPositionLfO;
    this.ivPositionLrIi = ivPositionLrIi;
    this.ivPositionLrIo = ivPositionLrIo;
    this.ivPositionLrOi = ivPositionLrOi;
    this.ivPositionLrOo = ivPositionLrOo;
    this.ivPositionRfI = ivPositionRfI;
    this.ivPositionRfO = ivPositionRfO;
    this.ivPositionRrIi = ivPositionRrIi;
    this.ivPositionRrIo = ivPositionRrIo;
    this.ivPositionRrOi = ivPositionRrOi;
    this.ivPositionRrOo = ivPositionRrOo;
    this.layoutRoot = layoutRoot;
    this.tiv = tiv;
    this.tvDepthMaxI = tvDepthMaxI;
    this.tvDepthMaxO = tvDepthMaxO;
    this.tvDepthMinI = tvDepthMinI;
    this.tvDepthMinO = tvDepthMinO;
    this.tvPositionI = tvPositionI;
    this.tvPositionO = tvPositionO;
  }

  @NonNull
  public static ItemDoubleTreadPatternDetectionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoubleTreadPatternDetectionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout id is the one whose binding extends this class.
    return (ItemDoubleTreadPatternDetectionLeftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_tread_pattern_detection_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoubleTreadPatternDetectionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDoubleTreadPatternDetectionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the row to its container.
    return (ItemDoubleTreadPatternDetectionLeftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_double_tread_pattern_detection_left, null, false, component);
  }

  public static ItemDoubleTreadPatternDetectionLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDoubleTreadPatternDetectionLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast assumes the binding found for
    // it is of this type.
    return (ItemDoubleTreadPatternDetectionLeftBinding)bind(component, view, R.layout.item_double_tread_pattern_detection_left);
  }
}
