/*
 * Typed holder for the views of the fragment_tread_pattern_detection layout. It exposes 62 of them
 * as public final fields: text inputs, images, nested containers, two lists, two seek bars, a
 * guideline, two plain views and many labels. The protected constructor fills every field exactly
 * once. The static inflate and bind methods pass the layout id to ViewDataBinding, which inflates
 * or scans the views and returns a concrete subclass, since this class is abstract. Callers read
 * and change the views through these fields; nothing here watches them for changes.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.MarqueeTextView;

public abstract class FragmentTreadPatternDetectionBinding extends ViewDataBinding {
  /**
   * getText returns an Editable that keeps changing as the user types, so call toString on it
   * before storing the value.
   */
  @NonNull
  public final EditText etLicencePlateNumber;

  @NonNull
  public final EditText etVehicleBrand;

  @NonNull
  public final EditText etVehicleModelYear;

  @NonNull
  public final EditText etVehicleSerial;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing. Moving it means
   * changing its layout params, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineVv50;

  /**
   * An ImageView field takes new content through setImageResource or setImageDrawable.
   */
  @NonNull
  public final ImageView ivChangeTread;

  @NonNull
  public final ImageView ivFourTreadLocate;

  @NonNull
  public final ImageView ivModeDangerCircle;

  @NonNull
  public final ImageView ivModeNormalCircle;

  @NonNull
  public final ImageView ivModeTitleArrow;

  @NonNull
  public final ImageView ivModeWarningCircle;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShare;

  /**
   * Containers keep their exact layout class as the field type, so class-specific layout params
   * work without a cast. Changing a container's type in the layout means changing both the field
   * and the constructor parameter.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutDistanceExplain;

  @NonNull
  public final ConstraintLayout layoutMaintainSuggest;

  @NonNull
  public final ConstraintLayout layoutModeInfo;

  @NonNull
  public final LinearLayout layoutModeTitle;

  /**
   * A FrameLayout stacks its children, and a later child draws over an earlier one.
   */
  @NonNull
  public final FrameLayout layoutPlateShow;

  @NonNull
  public final ConstraintLayout layoutPrint;

  /**
   * layoutRoot is separate from getRoot(), and the two are the same object only if the layout
   * gives its root view this id.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final ConstraintLayout layoutTreadInfo;

  @NonNull
  public final ConstraintLayout layoutTreadPatternWorn;

  @NonNull
  public final ConstraintLayout layoutVehicleInfo;

  @NonNull
  public final LinearLayout layoutVehicleInfoSwitch;

  /**
   * A RecyclerView shows no items until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * This list is independent of rv, with its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvTreadPatternWorn;

  /**
   * Progress stays between the bar's min and max, and setProgress clamps values outside that
   * range.
   */
  @NonNull
  public final SeekBar sbStandardVehicle;

  @NonNull
  public final SeekBar sbYourVehicle;

  /**
   * Fields from here to tvPlateShow are plain TextViews, so a setText call on the wrong field
   * still compiles.
   */
  @NonNull
  public final TextView tv40m;

  @NonNull
  public final TextView tv50m;

  @NonNull
  public final TextView tv60m;

  @NonNull
  public final TextView tvBrakeDistance;

  @NonNull
  public final TextView tvBrakeDistanceExplain;

  @NonNull
  public final TextView tvChangeTread;

  @NonNull
  public final TextView tvChangeTreadTitle;

  @NonNull
  public final TextView tvFourTreadLocate;

  @NonNull
  public final TextView tvMaintainSuggest;

  @NonNull
  public final TextView tvModeDanger;

  @NonNull
  public final TextView tvModeNormal;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvModeWarning;

  @NonNull
  public final TextView tvPlateShow;

  /**
   * Typed as the app's MarqueeTextView so that its own methods are reachable without a cast.
   */
  @NonNull
  public final MarqueeTextView tvPrint;

  @NonNull
  public final TextView tvSaveTreadInfo;

  @NonNull
  public final TextView tvSaveVehicleInfo;

  /**
   * Also a MarqueeTextView, matched to the parameter of the same type in the constructor.
   */
  @NonNull
  public final MarqueeTextView tvShare;

  /**
   * The TextView fields continue from here through vRedCircleMaintainSuggest.
   */
  @NonNull
  public final TextView tvStandardVehicle;

  @NonNull
  public final TextView tvTreadInfo;

  @NonNull
  public final TextView tvTreadLfInfo;

  @NonNull
  public final TextView tvTreadLrInfo;

  @NonNull
  public final TextView tvTreadPatternWorn;

  @NonNull
  public final TextView tvTreadRfInfo;

  @NonNull
  public final TextView tvTreadRrInfo;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView tvYoursVehicle;

  /**
   * Declared as a TextView despite its name, so it holds and shows text like the other labels.
   */
  @NonNull
  public final TextView vRedCircleFourTreadLocate;

  @NonNull
  public final TextView vRedCircleMaintainSuggest;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewHolder1;

  @NonNull
  public final View viewHolder2;

  /**
   * Sixty-two views arrive by position, and many share a type, such as the TextViews from tv40m
   * onward. A subclass that passes two of them in the wrong order still compiles but binds each
   * field to the other's view, so the order must match the field list.
   */
  protected FragmentTreadPatternDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLicencePlateNumber, EditText etVehicleBrand,
      EditText etVehicleModelYear, EditText etVehicleSerial, Guideline guidelineVv50,
      ImageView ivChangeTread, ImageView ivFourTreadLocate, ImageView ivModeDangerCircle,
      ImageView ivModeNormalCircle, ImageView ivModeTitleArrow, ImageView ivModeWarningCircle,
      ImageView ivPrint, ImageView ivShare, LinearLayout layoutBottom, LinearLayout layoutDistance,
      ConstraintLayout layoutDistanceExplain, ConstraintLayout layoutMaintainSuggest,
      ConstraintLayout layoutModeInfo, LinearLayout layoutModeTitle, FrameLayout layoutPlateShow,
      ConstraintLayout layoutPrint, ConstraintLayout layoutRoot, ConstraintLayout layoutShare,
      ConstraintLayout layoutTreadInfo, ConstraintLayout layoutTreadPatternWorn,
      ConstraintLayout layoutVehicleInfo, LinearLayout layoutVehicleInfoSwitch, RecyclerView rv,
      RecyclerView rvTreadPatternWorn, SeekBar sbStandardVehicle, SeekBar sbYourVehicle, TextView tv40m,
      TextView tv50m, TextView tv60m, TextView tvBrakeDistance, TextView tvBrakeDistanceExplain,
      TextView tvChangeTread, TextView tvChangeTreadTitle, TextView tvFourTreadLocate,
      TextView tvMaintainSuggest, TextView tvModeDanger, TextView tvModeNormal, TextView tvModeTitle,
      TextView tvModeWarning, TextView tvPlateShow, MarqueeTextView tvPrint, TextView tvSaveTreadInfo,
      TextView tvSaveVehicleInfo, MarqueeTextView tvShare, TextView tvStandardVehicle,
      TextView tvTreadInfo, TextView tvTreadLfInfo, TextView tvTreadLrInfo, TextView tvTreadPatternWorn,
      TextView tvTreadRfInfo, TextView tvTreadRrInfo, TextView tvVehicleInfo, TextView tvYoursVehicle,
      TextView vRedCircleFourTreadLocate, TextView vRedCircleMaintainSuggest, View viewHolder1,
      View viewHolder2) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and set only here. If a view is later replaced in the hierarchy, the
    // field keeps pointing at the old one.
    this.etLicencePlateNumber = etLicencePlateNumber;
    this.etVehicleBrand = etVehicleBrand;
    this.etVehicleModelYear = etVehicleModelYear;
    this.etVehicleSerial = etVehicleSerial;
    this.guidelineVv50 = guidelineVv50;
    this.ivChangeTread = ivChangeTread;
    this.ivFourTreadLocate = ivFourTreadLocate;
    this.ivModeDangerCircle = ivModeDangerCircle;
    this.ivModeNormalCircle = ivModeNormalCircle;
    this.ivModeTitleArrow = ivModeTitleArrow;
    this.ivModeWarningCircle = ivModeWarningCircle;
    this.ivPrint = ivPrint;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.layoutDistance = layoutDistance;
    this.layoutDistanceExplain = layoutDistanceExplain;
    this.layoutMaintainSuggest = layoutMaintainSuggest;
    this.layoutModeInfo = layoutModeInfo;
    this.layoutModeTitle = layoutModeTitle;
    this.layoutPlateShow = layoutPlateShow;
    this.layoutPrint = layoutPrint;
    this.layoutRoot = layoutRoot;
    this.layoutShare = layoutShare;
    this.layoutTreadInfo = layoutTreadInfo;
    this.layoutTreadPatternWorn = layoutTreadPatternWorn;
    this.layoutVehicleInfo = layoutVehicleInfo;
    this.layoutVehicleInfoSwitch = layoutVehicleInfoSwitch;
    this.rv = rv;
    // The two RecyclerViews are set in declared order: rv first, then rvTreadPatternWorn.
    this.rvTreadPatternWorn = rvTreadPatternWorn;
    this.sbStandardVehicle = sbStandardVehicle;
    this.sbYourVehicle = sbYourVehicle;
    this.tv40m = tv40m;
    this.tv50m = tv50m;
    this.tv60m = tv60m;
    this.tvBrakeDistance = tvBrakeDistance;
    this.tvBrakeDistanceExplain = tvBrakeDistanceExplain;
    this.tvChangeTread = tvChangeTread;
    this.tvChangeTreadTitle = tvChangeTreadTitle;
    this.tvFourTreadLocate = tvFourTreadLocate;
    this.tvMaintainSuggest = tvMaintainSuggest;
    this.tvModeDanger = tvModeDanger;
    this.tvModeNormal = tvModeNormal;
    this.tvModeTitle = tvModeTitle;
    this.tvModeWarning = tvModeWarning;
    this.tvPlateShow = tvPlateShow;
    // tvPrint and tvShare receive the two MarqueeTextView arguments.
    this.tvPrint = tvPrint;
    this.tvSaveTreadInfo = tvSaveTreadInfo;
    this.tvSaveVehicleInfo = tvSaveVehicleInfo;
    this.tvShare = tvShare;
    this.tvStandardVehicle = tvStandardVehicle;
    this.tvTreadInfo = tvTreadInfo;
    this.tvTreadLfInfo = tvTreadLfInfo;
    this.tvTreadLrInfo = tvTreadLrInfo;
    this.tvTreadPatternWorn = tvTreadPatternWorn;
    this.tvTreadRfInfo = tvTreadRfInfo;
    this.tvTreadRrInfo = tvTreadRrInfo;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvYoursVehicle = tvYoursVehicle;
    this.vRedCircleFourTreadLocate = vRedCircleFourTreadLocate;
    this.vRedCircleMaintainSuggest = vRedCircleMaintainSuggest;
    this.viewHolder1 = viewHolder1;
    // The last assignment; at this point every field refers to a view from the same tree as _root.
    this.viewHolder2 = viewHolder2;
  }

  @NonNull
  public static FragmentTreadPatternDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreadPatternDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, which also adds the new tree
    // to it.
    return ViewDataBinding.<FragmentTreadPatternDetectionBinding>inflateInternal(inflater, R.layout.fragment_tread_pattern_detection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTreadPatternDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until some container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreadPatternDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false is the only valid pairing when there is no
    // container.
    return ViewDataBinding.<FragmentTreadPatternDetectionBinding>inflateInternal(inflater, R.layout.fragment_tread_pattern_detection, null, false, component);
  }

  public static FragmentTreadPatternDetectionBinding bind(@NonNull View view) {
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTreadPatternDetectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding class, so the view must be the root of a
    // fragment_tread_pattern_detection tree for this cast to match.
    return (FragmentTreadPatternDetectionBinding)bind(component, view, R.layout.fragment_tread_pattern_detection);
  }
}
