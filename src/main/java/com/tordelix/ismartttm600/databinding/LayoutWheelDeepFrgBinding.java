/*
 * Gives typed access to the views of the layout_wheel_deep_frg layout, so callers fetch them once
 * instead of searching the tree repeatedly. Callers either go through inflate, which builds the
 * tree, optionally attaches it to a parent and then hands it to bind, or pass an existing view
 * straight to bind. bind looks up every required child by ID in a fixed order and fails on the
 * first one it cannot find. The root ConstraintLayout is exposed both through getRoot and as
 * flViewContainer, because the root is the container itself.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.WheelCurveView;

/** Viewbinding for layout_wheel_deep_frg */
public final class LayoutWheelDeepFrgBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that flViewContainer holds.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view and stores it here, so it always equals
   * rootView.
   */
  @NonNull public final ConstraintLayout flViewContainer;

  @NonNull public final FrameLayout flWH;

  @NonNull public final ImageView iv01;

  @NonNull public final LinearLayout llSpText;

  @NonNull public final Space spText02;

  @NonNull public final Space spText03;

  @NonNull public final Space spText04;

  @NonNull public final Space spText05;

  @NonNull public final Space spText06;

  @NonNull public final Space spTop;

  @NonNull public final TextView tvBigSize;

  @NonNull public final TextView tvText01;

  @NonNull public final TextView tvText02;

  @NonNull public final TextView tvText03;

  @NonNull public final TextView tvText04;

  @NonNull public final TextView tvText05;

  @NonNull public final TextView tvText06;

  @NonNull public final WheelCurveView vViewRedT;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; that is why each
   * field can be marked non-null.
   */
  private LayoutWheelDeepFrgBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flViewContainer,
      @NonNull FrameLayout flWH,
      @NonNull ImageView iv01,
      @NonNull LinearLayout llSpText,
      @NonNull Space spText02,
      @NonNull Space spText03,
      @NonNull Space spText04,
      @NonNull Space spText05,
      @NonNull Space spText06,
      @NonNull Space spTop,
      @NonNull TextView tvBigSize,
      @NonNull TextView tvText01,
      @NonNull TextView tvText02,
      @NonNull TextView tvText03,
      @NonNull TextView tvText04,
      @NonNull TextView tvText05,
      @NonNull TextView tvText06,
      @NonNull WheelCurveView vViewRedT) {
    this.rootView = rootView;
    this.flViewContainer = flViewContainer;
    this.flWH = flWH;
    this.iv01 = iv01;
    this.llSpText = llSpText;
    this.spText02 = spText02;
    this.spText03 = spText03;
    this.spText04 = spText04;
    this.spText05 = spText05;
    this.spText06 = spText06;
    this.spTop = spTop;
    this.tvBigSize = tvBigSize;
    this.tvText01 = tvText01;
    this.tvText02 = tvText02;
    this.tvText03 = tvText03;
    this.tvText04 = tvText04;
    this.tvText05 = tvText05;
    this.tvText06 = tvText06;
    this.vViewRedT = vViewRedT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWheelDeepFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWheelDeepFrgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for layout parameters
    // while attaching stays under this method's control, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_wheel_deep_frg, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWheelDeepFrgBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup the error below can name
    // exactly the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw. If
    // rootView is not a ConstraintLayout, the cast on the next line throws a ClassCastException
    // before any lookup runs.
    missingId: {
      // The root view itself is the view container
      ConstraintLayout flViewContainer = (ConstraintLayout) rootView;

      // findViewById searches rootView and all its descendants. Lookups stop at the first miss;
      // for example, if fl_w_h is found but iv_01 is not, id is left as R.id.iv_01 and the
      // remaining views are never searched.
      id = R.id.fl_w_h;
      FrameLayout flWH = rootView.findViewById(id);
      if (flWH == null) {
        break missingId;
      }

      id = R.id.iv_01;
      ImageView iv01 = rootView.findViewById(id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.ll_sp_text;
      LinearLayout llSpText = rootView.findViewById(id);
      if (llSpText == null) {
        break missingId;
      }

      id = R.id.sp_text_02;
      Space spText02 = rootView.findViewById(id);
      if (spText02 == null) {
        break missingId;
      }

      id = R.id.sp_text_03;
      Space spText03 = rootView.findViewById(id);
      if (spText03 == null) {
        break missingId;
      }

      id = R.id.sp_text_04;
      Space spText04 = rootView.findViewById(id);
      if (spText04 == null) {
        break missingId;
      }

      id = R.id.sp_text_05;
      Space spText05 = rootView.findViewById(id);
      if (spText05 == null) {
        break missingId;
      }

      id = R.id.sp_text_06;
      Space spText06 = rootView.findViewById(id);
      if (spText06 == null) {
        break missingId;
      }

      id = R.id.sp_top;
      Space spTop = rootView.findViewById(id);
      if (spTop == null) {
        break missingId;
      }

      id = R.id.tv_big_size;
      TextView tvBigSize = rootView.findViewById(id);
      if (tvBigSize == null) {
        break missingId;
      }

      id = R.id.tv_text_01;
      TextView tvText01 = rootView.findViewById(id);
      if (tvText01 == null) {
        break missingId;
      }

      id = R.id.tv_text_02;
      TextView tvText02 = rootView.findViewById(id);
      if (tvText02 == null) {
        break missingId;
      }

      id = R.id.tv_text_03;
      TextView tvText03 = rootView.findViewById(id);
      if (tvText03 == null) {
        break missingId;
      }

      id = R.id.tv_text_04;
      TextView tvText04 = rootView.findViewById(id);
      if (tvText04 == null) {
        break missingId;
      }

      id = R.id.tv_text_05;
      TextView tvText05 = rootView.findViewById(id);
      if (tvText05 == null) {
        break missingId;
      }

      id = R.id.tv_text_06;
      TextView tvText06 = rootView.findViewById(id);
      if (tvText06 == null) {
        break missingId;
      }

      id = R.id.v_view_redT;
      WheelCurveView vViewRedT = rootView.findViewById(id);
      if (vViewRedT == null) {
        break missingId;
      }

      // This point is reached only when all seventeen lookups returned non-null views.
      return new LayoutWheelDeepFrgBinding(
          (ConstraintLayout) rootView,
          flViewContainer,
          flWH,
          iv01,
          llSpText,
          spText02,
          spText03,
          spText04,
          spText05,
          spText06,
          spTop,
          tvBigSize,
          tvText01,
          tvText02,
          tvText03,
          tvText04,
          tvText05,
          tvText06,
          vViewRedT);
    }
    // getResourceName turns the numeric ID into its full resource name, including package, type
    // and entry, so the message is readable. It throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that the layout does not match the views this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
