/*
 * Holds typed references to the views with ids in the report show layout and creates instances by
 * inflating that layout or by binding a view already inflated from it. The abstract class only
 * stores views: a concrete subclass passes each one to the constructor, which assigns it to a
 * public final field. The set, order and types of the constructor parameters must therefore match
 * what the subclass passes. The static inflate and bind methods all hand
 * R.layout.fragment_report_show to the data binding library, which builds the subclass registered
 * for that layout. The shorter inflate overloads and the one-argument bind fill in the default
 * component from DataBindingUtil before delegating to the deprecated overloads that take a
 * component.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.WheelDeepView;

public abstract class FragmentReportShowBinding extends ViewDataBinding {
  /**
   * Each public final field is assigned once, in the constructor, and then never changes; fields
   * are listed alphabetically rather than in layout order.
   */
  public final TextView changeWheel;

  public final TextView closeReport;

  public final TextView editReport;

  public final FrameLayout flMarkLeft1;

  public final FrameLayout flMarkLeft2;

  public final FrameLayout flMarkLeft3;

  public final FrameLayout flMarkLeft4;

  public final FrameLayout flMarkRight1;

  public final FrameLayout flMarkRight2;

  public final FrameLayout flMarkRight3;

  public final FrameLayout flMarkRight4;

  /**
   * flTtm is a ConstraintLayout while the other fl fields are FrameLayouts, so code that treats
   * all of them alike must not cast it to FrameLayout.
   */
  public final ConstraintLayout flTtm;

  public final FrameLayout flTtmMultimode;

  public final FrameLayout fltOutContainer;

  public final TextView fourWheelLocal;

  public final ImageView ivCar;

  public final ImageView ivChangeWheel;

  public final ImageView ivFourWheelAlignment;

  public final ImageView ivModeDangerCircle;

  public final ImageView ivModeNormalCircle;

  public final ImageView ivModeWarningCircle;

  public final ImageView ivStamp;

  /**
   * The wheel images come in pairs such as ivWheelLb and ivWheelLbMultimode; the two are separate
   * views, so changing one leaves the other untouched.
   */
  public final ImageView ivWheelLb;

  public final ImageView ivWheelLbMultimode;

  public final ImageView ivWheelLt;

  public final ImageView ivWheelLtMultimode;

  public final ImageView ivWheelRb;

  public final ImageView ivWheelRbMultimode;

  public final ImageView ivWheelRt;

  public final ImageView ivWheelRtMultimode;

  public final LinearLayout layoutDistanceExplain;

  public final LinearLayout layoutTyreWear;

  /**
   * Four groups follow, one per prefix lf, lr, rf and rr. Each group has an InsideWorn view, five
   * Line views and an OutsideWorn view, and the Line numbers carry the group digit: 11 to 15, 31
   * to 35, 21 to 25 and 41 to 45.
   */
  public final TextView lfInsideWorn;

  public final TextView lfLine11;

  public final TextView lfLine12;

  public final TextView lfLine13;

  public final TextView lfLine14;

  public final TextView lfLine15;

  public final TextView lfOutsideWorn;

  public final LinearLayout llWheel01;

  public final LinearLayout llWheel02;

  public final LinearLayout llWheel03;

  public final LinearLayout llWheel04;

  public final TextView lrInsideWorn;

  public final TextView lrLine31;

  public final TextView lrLine32;

  public final TextView lrLine33;

  public final TextView lrLine34;

  public final TextView lrLine35;

  public final TextView lrOutsideWorn;

  public final TextView printReport;

  public final TextView rfInsideWorn;

  public final TextView rfLine21;

  public final TextView rfLine22;

  public final TextView rfLine23;

  public final TextView rfLine24;

  public final TextView rfLine25;

  public final TextView rfOutsideWorn;

  public final TextView rrInsideWorn;

  public final TextView rrLine41;

  public final TextView rrLine42;

  public final TextView rrLine43;

  public final TextView rrLine44;

  public final TextView rrLine45;

  public final TextView rrOutsideWorn;

  /**
   * Only the references are kept here; this class sets no listener, range or progress on either
   * SeekBar.
   */
  public final SeekBar sbStandardVehicle;

  public final SeekBar sbYourVehicle;

  public final TextView shareReport;

  /**
   * These Space views hold no content and are exposed only so other code can reach them by field.
   */
  public final Space sp;

  public final Space spEnd;

  public final Space spStart;

  public final Space spTop;

  public final TextView suggest;

  public final LinearLayout ttmTopBtns;

  public final TextView tvAddressText;

  public final TextView tvBranText;

  public final TextView tvDTime;

  public final TextView tvEmailText;

  public final TextView tvModeDanger;

  public final TextView tvModeNormal;

  public final TextView tvModeWarning;

  public final TextView tvModelText;

  public final TextView tvPhoneText;

  public final TextView tvPlateText;

  public final TextView tvShopText;

  public final TextView tvSnText;

  /**
   * tvStampText is a ConstraintLayout despite its tv prefix, so it cannot be used as a TextView.
   */
  public final ConstraintLayout tvStampText;

  public final TextView tvStandardVehicle;

  public final TextView tvTitle;

  public final TextView tvYearText;

  public final TextView tvYoursVehicle;

  public final TextView uploadReport;

  /**
   * Plain View references with no specific type; nothing here sets their size or color.
   */
  public final View viewLineBottom;

  public final View viewLineEnd;

  public final View viewLineMiddleH;

  public final View viewLineMiddleV;

  public final View viewLineStart;

  public final View viewLineTop;

  /**
   * The WheelDeepView fields pair up the same way as the wheel images, for example wdLt with
   * wdLtMultimode, and each pair is two distinct views.
   */
  public final WheelDeepView wdLb;

  public final WheelDeepView wdLbMultimode;

  public final WheelDeepView wdLt;

  public final WheelDeepView wdLtMultimode;

  public final WheelDeepView wdRb;

  public final WheelDeepView wdRbMultimode;

  public final WheelDeepView wdRt;

  public final WheelDeepView wdRtMultimode;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * follow the same alphabetical order as the fields, so a subclass that swaps two arguments of
   * the same type stores the wrong view with no error.
   */
  protected FragmentReportShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeWheel, TextView closeReport, TextView editReport, FrameLayout flMarkLeft1,
      FrameLayout flMarkLeft2, FrameLayout flMarkLeft3, FrameLayout flMarkLeft4,
      FrameLayout flMarkRight1, FrameLayout flMarkRight2, FrameLayout flMarkRight3,
      FrameLayout flMarkRight4, ConstraintLayout flTtm, FrameLayout flTtmMultimode,
      FrameLayout fltOutContainer, TextView fourWheelLocal, ImageView ivCar, ImageView ivChangeWheel,
      ImageView ivFourWheelAlignment, ImageView ivModeDangerCircle, ImageView ivModeNormalCircle,
      ImageView ivModeWarningCircle, ImageView ivStamp, ImageView ivWheelLb,
      ImageView ivWheelLbMultimode, ImageView ivWheelLt, ImageView ivWheelLtMultimode,
      ImageView ivWheelRb, ImageView ivWheelRbMultimode, ImageView ivWheelRt,
      ImageView ivWheelRtMultimode, LinearLayout layoutDistanceExplain, LinearLayout layoutTyreWear,
      TextView lfInsideWorn, TextView lfLine11, TextView lfLine12, TextView lfLine13,
      TextView lfLine14, TextView lfLine15, TextView lfOutsideWorn, LinearLayout llWheel01,
      LinearLayout llWheel02, LinearLayout llWheel03, LinearLayout llWheel04, TextView lrInsideWorn,
      TextView lrLine31, TextView lrLine32, TextView lrLine33, TextView lrLine34,
      TextView lrLine35, TextView lrOutsideWorn, TextView printReport, TextView rfInsideWorn,
      TextView rfLine21, TextView rfLine22, TextView rfLine23, TextView rfLine24,
      TextView rfLine25, TextView rfOutsideWorn, TextView rrInsideWorn, TextView rrLine41,
      TextView rrLine42, TextView rrLine43, TextView rrLine44, TextView rrLine45,
      TextView rrOutsideWorn, SeekBar sbStandardVehicle, SeekBar sbYourVehicle,
      TextView shareReport, Space sp, Space spEnd, Space spStart, Space spTop, TextView suggest,
      LinearLayout ttmTopBtns, TextView tvAddressText, TextView tvBranText, TextView tvDTime,
      TextView tvEmailText, TextView tvModeDanger, TextView tvModeNormal, TextView tvModeWarning,
      TextView tvModelText, TextView tvPhoneText, TextView tvPlateText, TextView tvShopText,
      TextView tvSnText, ConstraintLayout tvStampText, TextView tvStandardVehicle,
      TextView tvTitle, TextView tvYearText, TextView tvYoursVehicle, TextView uploadReport,
      View viewLineBottom, View viewLineEnd, View viewLineMiddleH, View viewLineMiddleV,
      View viewLineStart, View viewLineTop, WheelDeepView wdLb, WheelDeepView wdLbMultimode,
      WheelDeepView wdLt, WheelDeepView wdLtMultimode, WheelDeepView wdRb,
      WheelDeepView wdRbMultimode, WheelDeepView wdRt, WheelDeepView wdRtMultimode) {
    // The base class keeps the component, root and field count; the views are stored only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeWheel = changeWheel;
    this.closeReport = closeReport;
    this.editReport = editReport;
    this.flMarkLeft1 = flMarkLeft1;
    this.flMarkLeft2 = flMarkLeft2;
    this.flMarkLeft3 = flMarkLeft3;
    this.flMarkLeft4 = flMarkLeft4;
    this.flMarkRight1 = flMarkRight1;
    this.flMarkRight2 = flMarkRight2;
    this.flMarkRight3 = flMarkRight3;
    this.flMarkRight4 = flMarkRight4;
    this.flTtm = flTtm;
    this.flTtmMultimode = flTtmMultimode;
    this.fltOutContainer = fltOutContainer;
    this.fourWheelLocal = fourWheelLocal;
    this.ivCar = ivCar;
    this.ivChangeWheel = ivChangeWheel;
    this.ivFourWheelAlignment = ivFourWheelAlignment;
    this.ivModeDangerCircle = ivModeDangerCircle;
    this.ivModeNormalCircle = ivModeNormalCircle;
    this.ivModeWarningCircle = ivModeWarningCircle;
    this.ivStamp = ivStamp;
    this.ivWheelLb = ivWheelLb;
    this.ivWheelLbMultimode = ivWheelLbMultimode;
    this.ivWheelLt = ivWheelLt;
    this.ivWheelLtMultimode = ivWheelLtMultimode;
    this.ivWheelRb = ivWheelRb;
    this.ivWheelRbMultimode = ivWheelRbMultimode;
    this.ivWheelRt = ivWheelRt;
    this.ivWheelRtMultimode = ivWheelRtMultimode;
    this.layoutDistanceExplain = layoutDistanceExplain;
    this.layoutTyreWear = layoutTyreWear;
    this.lfInsideWorn = lfInsideWorn;
    this.lfLine11 = lfLine11;
    this.lfLine12 = lfLine12;
    this.lfLine13 = lfLine13;
    this.lfLine14 = lfLine14;
    this.lfLine15 = lfLine15;
    this.lfOutsideWorn = lfOutsideWorn;
    this.llWheel01 = llWheel01;
    this.llWheel02 = llWheel02;
    this.llWheel03 = llWheel03;
    this.llWheel04 = llWheel04;
    this.lrInsideWorn = lrInsideWorn;
    this.lrLine31 = lrLine31;
    this.lrLine32 = lrLine32;
    this.lrLine33 = lrLine33;
    this.lrLine34 = lrLine34;
    this.lrLine35 = lrLine35;
    this.lrOutsideWorn = lrOutsideWorn;
    this.printReport = printReport;
    this.rfInsideWorn = rfInsideWorn;
    this.rfLine21 = rfLine21;
    this.rfLine22 = rfLine22;
    this.rfLine23 = rfLine23;
    this.rfLine24 = rfLine24;
    this.rfLine25 = rfLine25;
    this.rfOutsideWorn = rfOutsideWorn;
    this.rrInsideWorn = rrInsideWorn;
    this.rrLine41 = rrLine41;
    this.rrLine42 = rrLine42;
    this.rrLine43 = rrLine43;
    this.rrLine44 = rrLine44;
    this.rrLine45 = rrLine45;
    this.rrOutsideWorn = rrOutsideWorn;
    this.sbStandardVehicle = sbStandardVehicle;
    this.sbYourVehicle = sbYourVehicle;
    this.shareReport = shareReport;
    this.sp = sp;
    this.spEnd = spEnd;
    this.spStart = spStart;
    this.spTop = spTop;
    this.suggest = suggest;
    this.ttmTopBtns = ttmTopBtns;
    this.tvAddressText = tvAddressText;
    this.tvBranText = tvBranText;
    this.tvDTime = tvDTime;
    this.tvEmailText = tvEmailText;
    this.tvModeDanger = tvModeDanger;
    this.tvModeNormal = tvModeNormal;
    this.tvModeWarning = tvModeWarning;
    this.tvModelText = tvModelText;
    this.tvPhoneText = tvPhoneText;
    this.tvPlateText = tvPlateText;
    this.tvShopText = tvShopText;
    this.tvSnText = tvSnText;
    this.tvStampText = tvStampText;
    this.tvStandardVehicle = tvStandardVehicle;
    this.tvTitle = tvTitle;
    this.tvYearText = tvYearText;
    this.tvYoursVehicle = tvYoursVehicle;
    this.uploadReport = uploadReport;
    this.viewLineBottom = viewLineBottom;
    this.viewLineEnd = viewLineEnd;
    this.viewLineMiddleH = viewLineMiddleH;
    this.viewLineMiddleV = viewLineMiddleV;
    this.viewLineStart = viewLineStart;
    this.viewLineTop = viewLineTop;
    this.wdLb = wdLb;
    this.wdLbMultimode = wdLbMultimode;
    this.wdLt = wdLt;
    this.wdLtMultimode = wdLtMultimode;
    this.wdRb = wdRb;
    this.wdRbMultimode = wdRbMultimode;
    this.wdRt = wdRt;
    this.wdRtMultimode = wdRtMultimode;
  }

  @NonNull
  public static FragmentReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag follows LayoutInflater rules: true adds the inflated tree to root,
    // false uses root only for layout parameters and returns the tree detached.
    return ViewDataBinding.<FragmentReportShowBinding>inflateInternal(inflater, R.layout.fragment_report_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree is returned detached and without layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentReportShowBinding>inflateInternal(inflater, R.layout.fragment_report_show, null, false, component);
  }

  public static FragmentReportShowBinding bind(@NonNull View view) {
    // For a view inflated from this layout elsewhere, for example by a fragment that inflated it
    // without going through this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which subclass to build, and the cast relies on that
    // subclass extending this class.
    return (FragmentReportShowBinding)bind(component, view, R.layout.fragment_report_show);
  }
}
