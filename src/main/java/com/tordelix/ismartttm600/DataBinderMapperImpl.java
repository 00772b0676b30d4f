/*
 * Connects each of the app's 33 data-bound layouts to its concrete ViewDataBinding class, so an
 * inflated root view can be turned into the right binding object. A static SparseIntArray turns an
 * R.layout resource id into a small local number from 1 to 33. getDataBinder switches on that
 * number, checks the root view's tag against the one expected tag string, and constructs the
 * matching BindingImpl. getLayoutId works in the other direction, from a tag string back to a
 * resource id, through a HashMap held in a nested class. convertBrIdToString names binding
 * variable ids, and collectDependencies adds the base adapters mapper; all tables are filled once
 * in static initializers and only read afterwards.
 */
package com.tordelix.ismartttm600;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.databinding.ActivityDetectRecordDetailBindingImpl;
import com.tordelix.ismartttm600.databinding.ActivityMainBindingImpl;
import com.tordelix.ismartttm600.databinding.ActivityReportShowBindingImpl;
import com.tordelix.ismartttm600.databinding.DetectRecordItemBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentDetectRecordDetailShowBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentDetectionRecordBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentReportShowBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentSettingsAboutBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentSettingsBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentSettingsFactoryBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentSettingsModeBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentSettingsShopBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentSettingsSystemBindingImpl;
import com.tordelix.ismartttm600.databinding.FragmentTreadPatternDetectionBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemBluetoothListBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemChooseDetectionModeBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemDoubleTreadPatternDetectionLeftBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemDoubleTreadPatternDetectionRightBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemModeDataBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionLeftBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionLeftSplitBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionRightBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemTreadPatternDetectionRightSplitBindingImpl;
import com.tordelix.ismartttm600.databinding.ItemTreadWornBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutBluetoothListBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutCommonDialogBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutCustomDialogBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutEditDialogBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutEditTreadInfoBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutLoadingDialogBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutUploadDialogBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutUserAgreementBindingImpl;
import com.tordelix.ismartttm600.databinding.LayoutVehicleinformationDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 33 with no gaps. They serve only as switch labels in
   * getDataBinder and as values in INTERNAL_LAYOUT_ID_LOOKUP, so each must stay unique and above
   * zero, because a lookup result of 0 means "not one of these layouts". Adding a layout takes
   * four matching edits: a new constant, a put in the static block, a case in getDataBinder and an
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDETECTRECORDDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYREPORTSHOW = 3;

  private static final int LAYOUT_DETECTRECORDITEM = 4;

  private static final int LAYOUT_FRAGMENTDETECTRECORDDETAILSHOW = 5;

  private static final int LAYOUT_FRAGMENTDETECTIONRECORD = 6;

  private static final int LAYOUT_FRAGMENTREPORTSHOW = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSETTINGSABOUT = 9;

  private static final int LAYOUT_FRAGMENTSETTINGSFACTORY = 10;

  private static final int LAYOUT_FRAGMENTSETTINGSMODE = 11;

  private static final int LAYOUT_FRAGMENTSETTINGSSHOP = 12;

  private static final int LAYOUT_FRAGMENTSETTINGSSYSTEM = 13;

  private static final int LAYOUT_FRAGMENTTREADPATTERNDETECTION = 14;

  private static final int LAYOUT_ITEMBLUETOOTHLIST = 15;

  private static final int LAYOUT_ITEMCHOOSEDETECTIONMODE = 16;

  private static final int LAYOUT_ITEMDOUBLETREADPATTERNDETECTIONLEFT = 17;

  private static final int LAYOUT_ITEMDOUBLETREADPATTERNDETECTIONRIGHT = 18;

  private static final int LAYOUT_ITEMMODEDATA = 19;

  private static final int LAYOUT_ITEMTREADPATTERNDETECTIONLEFT = 20;

  private static final int LAYOUT_ITEMTREADPATTERNDETECTIONLEFTSPLIT = 21;

  private static final int LAYOUT_ITEMTREADPATTERNDETECTIONRIGHT = 22;

  private static final int LAYOUT_ITEMTREADPATTERNDETECTIONRIGHTSPLIT = 23;

  private static final int LAYOUT_ITEMTREADWORN = 24;

  private static final int LAYOUT_LAYOUTBLUETOOTHLIST = 25;

  private static final int LAYOUT_LAYOUTCOMMONDIALOG = 26;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 27;

  private static final int LAYOUT_LAYOUTEDITDIALOG = 28;

  private static final int LAYOUT_LAYOUTEDITTREADINFO = 29;

  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 30;

  private static final int LAYOUT_LAYOUTUPLOADDIALOG = 31;

  private static final int LAYOUT_LAYOUTUSERAGREEMENT = 32;

  /**
   * This is the highest local key, and it equals the number of entries, 33, used as the initial
   * capacity of both lookup tables.
   */
  private static final int LAYOUT_LAYOUTVEHICLEINFORMATIONDIALOG = 33;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. SparseIntArray.get returns
   * 0 for a missing key, which is why no constant uses 0 and why getDataBinder tests for a value
   * above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call reads it.
    // For example, R.layout.activity_main is stored under 2, so a later lookup of that id reaches
    // case LAYOUT_ACTIVITYMAIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detect_record_detail, LAYOUT_ACTIVITYDETECTRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_show, LAYOUT_ACTIVITYREPORTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detect_record_item, LAYOUT_DETECTRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detect_record_detail_show, LAYOUT_FRAGMENTDETECTRECORDDETAILSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detection_record, LAYOUT_FRAGMENTDETECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_show, LAYOUT_FRAGMENTREPORTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_about, LAYOUT_FRAGMENTSETTINGSABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_factory, LAYOUT_FRAGMENTSETTINGSFACTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_mode, LAYOUT_FRAGMENTSETTINGSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_shop, LAYOUT_FRAGMENTSETTINGSSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_system, LAYOUT_FRAGMENTSETTINGSSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tread_pattern_detection, LAYOUT_FRAGMENTTREADPATTERNDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetooth_list, LAYOUT_ITEMBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_detection_mode, LAYOUT_ITEMCHOOSEDETECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_tread_pattern_detection_left, LAYOUT_ITEMDOUBLETREADPATTERNDETECTIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_tread_pattern_detection_right, LAYOUT_ITEMDOUBLETREADPATTERNDETECTIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_data, LAYOUT_ITEMMODEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tread_pattern_detection_left, LAYOUT_ITEMTREADPATTERNDETECTIONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tread_pattern_detection_left_split, LAYOUT_ITEMTREADPATTERNDETECTIONLEFTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tread_pattern_detection_right, LAYOUT_ITEMTREADPATTERNDETECTIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tread_pattern_detection_right_split, LAYOUT_ITEMTREADPATTERNDETECTIONRIGHTSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tread_worn, LAYOUT_ITEMTREADWORN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bluetooth_list, LAYOUT_LAYOUTBLUETOOTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_dialog, LAYOUT_LAYOUTCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_dialog, LAYOUT_LAYOUTEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_tread_info, LAYOUT_LAYOUTEDITTREADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upload_dialog, LAYOUT_LAYOUTUPLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_agreement, LAYOUT_LAYOUTUSERAGREEMENT);
    // The last put brings the table to 33 entries, one per local constant. A resource id missing
    // here can never reach its case in getDataBinder, even if the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicleinformation_dialog, LAYOUT_LAYOUTVEHICLEINFORMATIONDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper. A missing tag throws a
      // RuntimeException instead of returning null, so a view inflated without its binding tag
      // fails at once and not later with an unbound screen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: every value the lookup can return above zero, 1 through 33,
      // has a case, and each case either returns a new binding or throws. Trace:
      // R.layout.item_tread_worn maps to 24, the tag must be exactly "layout/item_tread_worn_0",
      // and the result is a new ItemTreadWornBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETECTRECORDDETAIL: {
          // The literal is the receiver of equals, so a tag of another type, such as an Integer,
          // gives false and leads to the exception below instead of a ClassCastException. Only the
          // "_0" form of each tag is accepted, so each layout here has exactly one binding class.
          if ("layout/activity_detect_record_detail_0".equals(tag)) {
            return new ActivityDetectRecordDetailBindingImpl(component, view);
          }
          // The message includes the tag that was actually found, which helps when some other code
          // has replaced the root view's tag through setTag.
          throw new IllegalArgumentException("The tag for activity_detect_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTSHOW: {
          if ("layout/activity_report_show_0".equals(tag)) {
            return new ActivityReportShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DETECTRECORDITEM: {
          if ("layout/detect_record_item_0".equals(tag)) {
            return new DetectRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detect_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETECTRECORDDETAILSHOW: {
          if ("layout/fragment_detect_record_detail_show_0".equals(tag)) {
            return new FragmentDetectRecordDetailShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detect_record_detail_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETECTIONRECORD: {
          if ("layout/fragment_detection_record_0".equals(tag)) {
            return new FragmentDetectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detection_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSHOW: {
          if ("layout/fragment_report_show_0".equals(tag)) {
            return new FragmentReportShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_show is invalid. Received: " + tag);
        }
        // fragment_settings and its sub-screens (about, factory, mode, shop, system) each have
        // their own key, tag and binding class. A tag from one of them on another's view is
        // rejected and not silently accepted.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSABOUT: {
          if ("layout/fragment_settings_about_0".equals(tag)) {
            return new FragmentSettingsAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSFACTORY: {
          if ("layout/fragment_settings_factory_0".equals(tag)) {
            return new FragmentSettingsFactoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_factory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSMODE: {
          if ("layout/fragment_settings_mode_0".equals(tag)) {
            return new FragmentSettingsModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSSHOP: {
          if ("layout/fragment_settings_shop_0".equals(tag)) {
            return new FragmentSettingsShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSSYSTEM: {
          if ("layout/fragment_settings_system_0".equals(tag)) {
            return new FragmentSettingsSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_system is invalid. Received: " + tag);
        }
        // The tag comparison is exact and case-sensitive. A tag differing by even one character,
        // such as a missing "_0", ends in the IllegalArgumentException on the next line but one.
        case  LAYOUT_FRAGMENTTREADPATTERNDETECTION: {
          if ("layout/fragment_tread_pattern_detection_0".equals(tag)) {
            return new FragmentTreadPatternDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tread_pattern_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTHLIST: {
          if ("layout/item_bluetooth_list_0".equals(tag)) {
            return new ItemBluetoothListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetooth_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEDETECTIONMODE: {
          if ("layout/item_choose_detection_mode_0".equals(tag)) {
            return new ItemChooseDetectionModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_detection_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOUBLETREADPATTERNDETECTIONLEFT: {
          if ("layout/item_double_tread_pattern_detection_left_0".equals(tag)) {
            return new ItemDoubleTreadPatternDetectionLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_tread_pattern_detection_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOUBLETREADPATTERNDETECTIONRIGHT: {
          if ("layout/item_double_tread_pattern_detection_right_0".equals(tag)) {
            return new ItemDoubleTreadPatternDetectionRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_tread_pattern_detection_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODEDATA: {
          if ("layout/item_mode_data_0".equals(tag)) {
            return new ItemModeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREADPATTERNDETECTIONLEFT: {
          if ("layout/item_tread_pattern_detection_left_0".equals(tag)) {
            return new ItemTreadPatternDetectionLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tread_pattern_detection_left is invalid. Received: " + tag);
        }
        // The split left and right item layouts are separate keys (21 and 23) from the plain left
        // and right items (20 and 22), so each view must carry the tag of its own layout file.
        case  LAYOUT_ITEMTREADPATTERNDETECTIONLEFTSPLIT: {
          if ("layout/item_tread_pattern_detection_left_split_0".equals(tag)) {
            return new ItemTreadPatternDetectionLeftSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tread_pattern_detection_left_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREADPATTERNDETECTIONRIGHT: {
          if ("layout/item_tread_pattern_detection_right_0".equals(tag)) {
            return new ItemTreadPatternDetectionRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tread_pattern_detection_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREADPATTERNDETECTIONRIGHTSPLIT: {
          if ("layout/item_tread_pattern_detection_right_split_0".equals(tag)) {
            return new ItemTreadPatternDetectionRightSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tread_pattern_detection_right_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREADWORN: {
          if ("layout/item_tread_worn_0".equals(tag)) {
            return new ItemTreadWornBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tread_worn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLUETOOTHLIST: {
          if ("layout/layout_bluetooth_list_0".equals(tag)) {
            return new LayoutBluetoothListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bluetooth_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONDIALOG: {
          if ("layout/layout_common_dialog_0".equals(tag)) {
            return new LayoutCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMDIALOG: {
          if ("layout/layout_custom_dialog_0".equals(tag)) {
            return new LayoutCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITDIALOG: {
          if ("layout/layout_edit_dialog_0".equals(tag)) {
            return new LayoutEditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITTREADINFO: {
          if ("layout/layout_edit_tread_info_0".equals(tag)) {
            return new LayoutEditTreadInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_tread_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOG: {
          if ("layout/layout_loading_dialog_0".equals(tag)) {
            return new LayoutLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPLOADDIALOG: {
          if ("layout/layout_upload_dialog_0".equals(tag)) {
            return new LayoutUploadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upload_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERAGREEMENT: {
          if ("layout/layout_user_agreement_0".equals(tag)) {
            return new LayoutUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_agreement is invalid. Received: " + tag);
        }
        // This is the last case, for key 33. The class name keeps "Vehicleinformation" as one
        // word, matching the lowercase resource name layout_vehicleinformation_dialog.
        case  LAYOUT_LAYOUTVEHICLEINFORMATIONDIALOG: {
          if ("layout/layout_vehicleinformation_dialog_0".equals(tag)) {
            return new LayoutVehicleinformationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicleinformation_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id has
    // returned or thrown before this point.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer, so
    // the map is built the first time it is needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly when a key is absent
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so the name table is built by Java class initialization on first use of
   * sKeys. It holds one entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys here must be exactly the tag literals tested in getDataBinder. If a tag is renamed in
   * one place and not the other, getLayoutId and getDataBinder will disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // The order of the puts does not matter. A repeated key would replace the earlier value, so
      // each tag appears once, for 33 entries that match the 33 local constants.
      sKeys.put("layout/activity_detect_record_detail_0", com.tordelix.ismartttm600.R.layout.activity_detect_record_detail);
      sKeys.put("layout/activity_main_0", com.tordelix.ismartttm600.R.layout.activity_main);
      sKeys.put("layout/activity_report_show_0", com.tordelix.ismartttm600.R.layout.activity_report_show);
      sKeys.put("layout/detect_record_item_0", com.tordelix.ismartttm600.R.layout.detect_record_item);
      sKeys.put("layout/fragment_detect_record_detail_show_0", com.tordelix.ismartttm600.R.layout.fragment_detect_record_detail_show);
      sKeys.put("layout/fragment_detection_record_0", com.tordelix.ismartttm600.R.layout.fragment_detection_record);
      sKeys.put("layout/fragment_report_show_0", com.tordelix.ismartttm600.R.layout.fragment_report_show);
      sKeys.put("layout/fragment_settings_0", com.tordelix.ismartttm600.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_about_0", com.tordelix.ismartttm600.R.layout.fragment_settings_about);
      sKeys.put("layout/fragment_settings_factory_0", com.tordelix.ismartttm600.R.layout.fragment_settings_factory);
      sKeys.put("layout/fragment_settings_mode_0", com.tordelix.ismartttm600.R.layout.fragment_settings_mode);
      sKeys.put("layout/fragment_settings_shop_0", com.tordelix.ismartttm600.R.layout.fragment_settings_shop);
      sKeys.put("layout/fragment_settings_system_0", com.tordelix.ismartttm600.R.layout.fragment_settings_system);
      sKeys.put("layout/fragment_tread_pattern_detection_0", com.tordelix.ismartttm600.R.layout.fragment_tread_pattern_detection);
      sKeys.put("layout/item_bluetooth_list_0", com.tordelix.ismartttm600.R.layout.item_bluetooth_list);
      sKeys.put("layout/item_choose_detection_mode_0", com.tordelix.ismartttm600.R.layout.item_choose_detection_mode);
      sKeys.put("layout/item_double_tread_pattern_detection_left_0", com.tordelix.ismartttm600.R.layout.item_double_tread_pattern_detection_left);
      sKeys.put("layout/item_double_tread_pattern_detection_right_0", com.tordelix.ismartttm600.R.layout.item_double_tread_pattern_detection_right);
      sKeys.put("layout/item_mode_data_0", com.tordelix.ismartttm600.R.layout.item_mode_data);
      sKeys.put("layout/item_tread_pattern_detection_left_0", com.tordelix.ismartttm600.R.layout.item_tread_pattern_detection_left);
      sKeys.put("layout/item_tread_pattern_detection_left_split_0", com.tordelix.ismartttm600.R.layout.item_tread_pattern_detection_left_split);
      sKeys.put("layout/item_tread_pattern_detection_right_0", com.tordelix.ismartttm600.R.layout.item_tread_pattern_detection_right);
      sKeys.put("layout/item_tread_pattern_detection_right_split_0", com.tordelix.ismartttm600.R.layout.item_tread_pattern_detection_right_split);
      sKeys.put("layout/item_tread_worn_0", com.tordelix.ismartttm600.R.layout.item_tread_worn);
      sKeys.put("layout/layout_bluetooth_list_0", com.tordelix.ismartttm600.R.layout.layout_bluetooth_list);
      sKeys.put("layout/layout_common_dialog_0", com.tordelix.ismartttm600.R.layout.layout_common_dialog);
      sKeys.put("layout/layout_custom_dialog_0", com.tordelix.ismartttm600.R.layout.layout_custom_dialog);
      sKeys.put("layout/layout_edit_dialog_0", com.tordelix.ismartttm600.R.layout.layout_edit_dialog);
      sKeys.put("layout/layout_edit_tread_info_0", com.tordelix.ismartttm600.R.layout.layout_edit_tread_info);
      sKeys.put("layout/layout_loading_dialog_0", com.tordelix.ismartttm600.R.layout.layout_loading_dialog);
      sKeys.put("layout/layout_upload_dialog_0", com.tordelix.ismartttm600.R.layout.layout_upload_dialog);
      sKeys.put("layout/layout_user_agreement_0", com.tordelix.ismartttm600.R.layout.layout_user_agreement);
      // The last entry mirrors case 33 in getDataBinder. Both use
      // "layout/layout_vehicleinformation_dialog_0" and R.layout.layout_vehicleinformation_dialog.
      sKeys.put("layout/layout_vehicleinformation_dialog_0", com.tordelix.ismartttm600.R.layout.layout_vehicleinformation_dialog);
    }
  }
}
