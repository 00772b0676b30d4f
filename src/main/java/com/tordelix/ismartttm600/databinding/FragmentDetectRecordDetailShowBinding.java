/*
 * Gives typed, non-null access to every view of the fragment_detect_record_detail_show layout.
 * Callers get an instance from the static inflate or bind factories and never construct the class
 * themselves. Each factory picks a binding component (the DataBindingUtil default when none is
 * passed) and hands the layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass looks up the views and passes them to the protected constructor here, which stores each
 * one once in a final field. Most fields come in four parallel groups with the prefixes lf, rf, lr
 * and rr, so code that fills or reads one group usually repeats for the other three.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

/**
 * Abstract, so only the generated implementation can supply the views; every field is set once in
 * the constructor and never reassigned.
 */
public abstract class FragmentDetectRecordDetailShowBinding extends ViewDataBinding {
  /**
   * backDetail, cancelDetail, exportDetail, printDetail, saveDetail and shareDetail are plain
   * TextViews with no listeners attached by this class, so whoever holds the binding must wire
   * their clicks.
   */
  @NonNull
  public final TextView backDetail;

  @NonNull
  public final TextView cancelDetail;

  /**
   * carBrandDetail, carModelDetail, licensePlateDetail and yearlyDetail are EditTexts, so the user
   * can change them. Since this binding has no expressions, their current text must be read back
   * through getText rather than kept in sync automatically.
   */
  @NonNull
  public final EditText carBrandDetail;

  @NonNull
  public final EditText carModelDetail;

  @NonNull
  public final TextView exportDetail;

  @NonNull
  public final ImageView ivChangeTreadDetail;

  @NonNull
  public final ImageView ivFourTreadLocateDetail;

  /**
   * Start of the lf group of eleven views: a header TextView, brand, dimension, flatness ratio and
   * width EditTexts, five numbered pattern TextViews and a warming TextView. The lr, rf and rr
   * groups below repeat the same eleven fields with the same types.
   */
  @NonNull
  public final TextView lfDetail;

  @NonNull
  public final EditText lfTireBrandDetail;

  @NonNull
  public final EditText lfTireDimensionDetail;

  @NonNull
  public final EditText lfTireFlatnessRatioDetail;

  /**
   * The five pattern views are separate numbered fields rather than an array, so code that walks
   * them must name each field in turn.
   */
  @NonNull
  public final TextView lfTirePattern1Detail;

  @NonNull
  public final TextView lfTirePattern2Detail;

  @NonNull
  public final TextView lfTirePattern3Detail;

  @NonNull
  public final TextView lfTirePattern4Detail;

  @NonNull
  public final TextView lfTirePattern5Detail;

  @NonNull
  public final EditText lfTireWidthDetail;

  /**
   * Unlike the brand and size fields, the warming view is a TextView and cannot be edited by the
   * user.
   */
  @NonNull
  public final TextView lfWarmingDetail;

  @NonNull
  public final EditText licensePlateDetail;

  @NonNull
  public final TextView lrDetail;

  @NonNull
  public final EditText lrTireBrandDetail;

  @NonNull
  public final EditText lrTireDimensionDetail;

  @NonNull
  public final EditText lrTireFlatnessRatioDetail;

  @NonNull
  public final TextView lrTirePattern1Detail;

  @NonNull
  public final TextView lrTirePattern2Detail;

  @NonNull
  public final TextView lrTirePattern3Detail;

  @NonNull
  public final TextView lrTirePattern4Detail;

  @NonNull
  public final TextView lrTirePattern5Detail;

  @NonNull
  public final EditText lrTireWidthDetail;

  @NonNull
  public final TextView lrWarmingDetail;

  @NonNull
  public final TextView printDetail;

  @NonNull
  public final TextView rfDetail;

  @NonNull
  public final EditText rfTireBrandDetail;

  @NonNull
  public final EditText rfTireDimensionDetail;

  @NonNull
  public final EditText rfTireFlatnessRatioDetail;

  @NonNull
  public final TextView rfTirePattern1Detail;

  @NonNull
  public final TextView rfTirePattern2Detail;

  @NonNull
  public final TextView rfTirePattern3Detail;

  @NonNull
  public final TextView rfTirePattern4Detail;

  @NonNull
  public final TextView rfTirePattern5Detail;

  @NonNull
  public final EditText rfTireWidthDetail;

  @NonNull
  public final TextView rfWarmingDetail;

  @NonNull
  public final TextView rrDetail;

  @NonNull
  public final EditText rrTireBrandDetail;

  @NonNull
  public final EditText rrTireDimensionDetail;

  @NonNull
  public final EditText rrTireFlatnessRatioDetail;

  @NonNull
  public final TextView rrTirePattern1Detail;

  @NonNull
  public final TextView rrTirePattern2Detail;

  @NonNull
  public final TextView rrTirePattern3Detail;

  @NonNull
  public final TextView rrTirePattern4Detail;

  @NonNull
  public final TextView rrTirePattern5Detail;

  @NonNull
  public final EditText rrTireWidthDetail;

  @NonNull
  public final TextView rrWarmingDetail;

  @NonNull
  public final TextView saveDetail;

  @NonNull
  public final TextView shareDetail;

  @NonNull
  public final TextView tvChangeTreadDetail;

  @NonNull
  public final TextView tvFourTreadLocateDetail;

  @NonNull
  public final TextView tvMaintainSuggestDetailDetail;

  /**
   * Typed as plain View, so only generic View operations such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View vRedCircleFourTreadLocateDetail;

  @NonNull
  public final View vRedCircleMaintainSuggestDetail;

  @NonNull
  public final EditText yearlyDetail;

  /**
   * Only a subclass can call this, passing views it has already found. The argument order must
   * match the parameter order exactly, because many parameters share the TextView or EditText type
   * and a swapped pair would still compile.
   */
  protected FragmentDetectRecordDetailShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backDetail, TextView cancelDetail, EditText carBrandDetail,
      EditText carModelDetail, TextView exportDetail, ImageView ivChangeTreadDetail,
      ImageView ivFourTreadLocateDetail, TextView lfDetail, EditText lfTireBrandDetail,
      EditText lfTireDimensionDetail, EditText lfTireFlatnessRatioDetail,
      TextView lfTirePattern1Detail, TextView lfTirePattern2Detail, TextView lfTirePattern3Detail,
      TextView lfTirePattern4Detail, TextView lfTirePattern5Detail, EditText lfTireWidthDetail,
      TextView lfWarmingDetail, EditText licensePlateDetail, TextView lrDetail,
      EditText lrTireBrandDetail, EditText lrTireDimensionDetail, EditText lrTireFlatnessRatioDetail,
      TextView lrTirePattern1Detail, TextView lrTirePattern2Detail, TextView lrTirePattern3Detail,
      TextView lrTirePattern4Detail, TextView lrTirePattern5Detail, EditText lrTireWidthDetail,
      TextView lrWarmingDetail, TextView printDetail, TextView rfDetail,
      EditText rfTireBrandDetail, EditText rfTireDimensionDetail,
      EditText rfTireFlatnessRatioDetail, TextView rfTirePattern1Detail,
      TextView rfTirePattern2Detail, TextView rfTirePattern3Detail, TextView rfTirePattern4Detail,
      TextView rfTirePattern5Detail, EditText rfTireWidthDetail, TextView rfWarmingDetail,
      TextView rrDetail, EditText rrTireBrandDetail, EditText rrTireDimensionDetail,
      EditText rrTireFlatnessRatioDetail, TextView rrTirePattern1Detail,
      TextView rrTirePattern2Detail, TextView rrTirePattern3Detail, TextView rrTirePattern4Detail,
      TextView rrTirePattern5Detail, EditText rrTireWidthDetail, TextView rrWarmingDetail,
      TextView saveDetail, TextView shareDetail, TextView tvChangeTreadDetail,
      TextView tvFourTreadLocateDetail, TextView tvMaintainSuggestDetailDetail,
      View vRedCircleFourTreadLocateDetail, View vRedCircleMaintainSuggestDetail,
      EditText yearlyDetail) {
    // _localFieldCount sizes the base class's table of observed objects; the generated subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null check: the @NonNull promise depends on the caller having
    // found every view in the layout.
    this.backDetail = backDetail;
    this.cancelDetail = cancelDetail;
    this.carBrandDetail = carBrandDetail;
    this.carModelDetail = carModelDetail;
    this.exportDetail = exportDetail;
    this.ivChangeTreadDetail = ivChangeTreadDetail;
    this.ivFourTreadLocateDetail = ivFourTreadLocateDetail;
    this.lfDetail = lfDetail;
    this.lfTireBrandDetail = lfTireBrandDetail;
    this.lfTireDimensionDetail = lfTireDimensionDetail;
    this.lfTireFlatnessRatioDetail = lfTireFlatnessRatioDetail;
    this.lfTirePattern1Detail = lfTirePattern1Detail;
    this.lfTirePattern2Detail = lfTirePattern2Detail;
    this.lfTirePattern3Detail = lfTirePattern3Detail;
    this.lfTirePattern4Detail = lfTirePattern4Detail;
    this.lfTirePattern5Detail = lfTirePattern5Detail;
    this.lfTireWidthDetail = lfTireWidthDetail;
    this.lfWarmingDetail = lfWarmingDetail;
    this.licensePlateDetail = licensePlateDetail;
    this.lrDetail = lrDetail;
    this.lrTireBrandDetail = lrTireBrandDetail;
    this.lrTireDimensionDetail = lrTireDimensionDetail;
    this.lrTireFlatnessRatioDetail = lrTireFlatnessRatioDetail;
    this.lrTirePattern1Detail = lrTirePattern1Detail;
    this.lrTirePattern2Detail = lrTirePattern2Detail;
    this.lrTirePattern3Detail = lrTirePattern3Detail;
    this.lrTirePattern4Detail = lrTirePattern4Detail;
    this.lrTirePattern5Detail = lrTirePattern5Detail;
    this.lrTireWidthDetail = lrTireWidthDetail;
    this.lrWarmingDetail = lrWarmingDetail;
    this.printDetail = printDetail;
    this.rfDetail = rfDetail;
    this.rfTireBrandDetail = rfTireBrandDetail;
    this.rfTireDimensionDetail = rfTireDimensionDetail;
    this.rfTireFlatnessRatioDetail = rfTireFlatnessRatioDetail;
    this.rfTirePattern1Detail = rfTirePattern1Detail;
    this.rfTirePattern2Detail = rfTirePattern2Detail;
    this.rfTirePattern3Detail = rfTirePattern3Detail;
    this.rfTirePattern4Detail = rfTirePattern4Detail;
    this.rfTirePattern5Detail = rfTirePattern5Detail;
    this.rfTireWidthDetail = rfTireWidthDetail;
    this.rfWarmingDetail = rfWarmingDetail;
    this.rrDetail = rrDetail;
    this.rrTireBrandDetail = rrTireBrandDetail;
    this.rrTireDimensionDetail = rrTireDimensionDetail;
    this.rrTireFlatnessRatioDetail = rrTireFlatnessRatioDetail;
    this.rrTirePattern1Detail = rrTirePattern1Detail;
    this.rrTirePattern2Detail = rrTirePattern2Detail;
    this.rrTirePattern3Detail = rrTirePattern3Detail;
    this.rrTirePattern4Detail = rrTirePattern4Detail;
    this.rrTirePattern5Detail = rrTirePattern5Detail;
    this.rrTireWidthDetail = rrTireWidthDetail;
    this.rrWarmingDetail = rrWarmingDetail;
    this.saveDetail = saveDetail;
    this.shareDetail = shareDetail;
    this.tvChangeTreadDetail = tvChangeTreadDetail;
    this.tvFourTreadLocateDetail = tvFourTreadLocateDetail;
    this.tvMaintainSuggestDetailDetail = tvMaintainSuggestDetailDetail;
    this.vRedCircleFourTreadLocateDetail = vRedCircleFourTreadLocateDetail;
    this.vRedCircleMaintainSuggestDetail = vRedCircleMaintainSuggestDetail;
    this.yearlyDetail = yearlyDetail;
  }

  /**
   * Uses the process-wide default component, so it gives the same result as the deprecated
   * overload below called with that component.
   */
  @NonNull
  public static FragmentDetectRecordDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here. root and attachToRoot keep their usual LayoutInflater meaning,
   * and inflateInternal returns the binding created for this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentDetectRecordDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetectRecordDetailShowBinding>inflateInternal(inflater, R.layout.fragment_detect_record_detail_show, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the new root is attached nowhere and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentDetectRecordDetailShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetectRecordDetailShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attaching gives the same outcome as the three-argument
    // overload for callers with no container.
    return ViewDataBinding.<FragmentDetectRecordDetailShowBinding>inflateInternal(inflater, R.layout.fragment_detect_record_detail_show, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must be the root of
   * fragment_detect_record_detail_show, since the lookup is keyed by that layout id.
   */
  public static FragmentDetectRecordDetailShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetectRecordDetailShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base class's bind returns a plain ViewDataBinding.
    return (FragmentDetectRecordDetailShowBinding)bind(component, view, R.layout.fragment_detect_record_detail_show);
  }
}
