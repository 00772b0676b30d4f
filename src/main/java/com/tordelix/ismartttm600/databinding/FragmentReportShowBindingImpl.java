/*
 * Maps the views of the report layout onto the typed parameters of its abstract binding base, and
 * keeps the rebind bookkeeping for a layout with no bound variables or expressions. A static table
 * links each view id to a slot in an object array. The public constructor has mapBindings fill
 * that array from the inflated tree. The private constructor then casts each slot to its view
 * class and hands the views to the base constructor in that constructor's own parameter order.
 * After that, invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * only clears the dirty flag, because there is nothing to evaluate.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordelix.ismartttm600.R;

public class FragmentReportShowBindingImpl extends FragmentReportShowBinding {

    /**
     * No include tags need resolving, so this stays null and mapBindings gets no included-layout
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes into the bindings array. Slots run from 1 to
     * 106 with no gaps, and slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.flt_out_container lands in slot 1, so bindings[1] is the FrameLayout
        // passed as the fourteenth view argument to the base constructor.
        sViewsWithIds.put(R.id.flt_out_container, 1);
        sViewsWithIds.put(R.id.tv_title_, 2);
        sViewsWithIds.put(R.id.ttm_top_btns, 3);
        sViewsWithIds.put(R.id.print_report, 4);
        sViewsWithIds.put(R.id.edit_report, 5);
        sViewsWithIds.put(R.id.share_report, 6);
        sViewsWithIds.put(R.id.upload_report, 7);
        // Slot 8 goes to close_report, which the private constructor passes as the second view
        // argument, right after slot 104.
        sViewsWithIds.put(R.id.close_report, 8);
        sViewsWithIds.put(R.id.tv_shop_text, 9);
        sViewsWithIds.put(R.id.tv_d_time, 10);
        sViewsWithIds.put(R.id.tv_sn_text, 11);
        sViewsWithIds.put(R.id.tv_address_text, 12);
        sViewsWithIds.put(R.id.tv_phone_text, 13);
        sViewsWithIds.put(R.id.tv_email_text, 14);
        sViewsWithIds.put(R.id.tv_plate_text, 15);
        sViewsWithIds.put(R.id.tv_year_text, 16);
        sViewsWithIds.put(R.id.tv_bran_text, 17);
        sViewsWithIds.put(R.id.tv_model_text, 18);
        sViewsWithIds.put(R.id.tv_stamp_text, 19);
        sViewsWithIds.put(R.id.iv_stamp, 20);
        sViewsWithIds.put(R.id.iv_mode_normal_circle, 21);
        sViewsWithIds.put(R.id.tv_mode_normal, 22);
        sViewsWithIds.put(R.id.iv_mode_warning_circle, 23);
        sViewsWithIds.put(R.id.tv_mode_warning, 24);
        sViewsWithIds.put(R.id.iv_mode_danger_circle, 25);
        sViewsWithIds.put(R.id.tv_mode_danger, 26);
        sViewsWithIds.put(R.id.fl_ttm, 27);
        sViewsWithIds.put(R.id.view_line_start, 28);
        sViewsWithIds.put(R.id.view_line_top, 29);
        sViewsWithIds.put(R.id.view_line_end, 30);
        sViewsWithIds.put(R.id.view_line_bottom, 31);
        sViewsWithIds.put(R.id.view_line_middle_h, 32);
        sViewsWithIds.put(R.id.view_line_middle_v, 33);
        sViewsWithIds.put(R.id.iv_car, 34);
        sViewsWithIds.put(R.id.sp_top, 35);
        sViewsWithIds.put(R.id.sp_start, 36);
        sViewsWithIds.put(R.id.sp_end, 37);
        sViewsWithIds.put(R.id.iv_wheel_lt, 38);
        sViewsWithIds.put(R.id.iv_wheel_rt, 39);
        sViewsWithIds.put(R.id.iv_wheel_lb, 40);
        sViewsWithIds.put(R.id.iv_wheel_rb, 41);
        sViewsWithIds.put(R.id.wd_lt, 42);
        sViewsWithIds.put(R.id.wd_rt, 43);
        sViewsWithIds.put(R.id.wd_lb, 44);
        sViewsWithIds.put(R.id.wd_rb, 45);
        sViewsWithIds.put(R.id.fl_ttm_multimode, 46);
        sViewsWithIds.put(R.id.wd_lt_multimode, 47);
        sViewsWithIds.put(R.id.wd_rt_multimode, 48);
        sViewsWithIds.put(R.id.wd_lb_multimode, 49);
        sViewsWithIds.put(R.id.wd_rb_multimode, 50);
        sViewsWithIds.put(R.id.iv_wheel_lt_multimode, 51);
        sViewsWithIds.put(R.id.iv_wheel_rt_multimode, 52);
        sViewsWithIds.put(R.id.iv_wheel_lb_multimode, 53);
        sViewsWithIds.put(R.id.iv_wheel_rb_multimode, 54);
        sViewsWithIds.put(R.id.lf_line1_1, 55);
        sViewsWithIds.put(R.id.lf_line1_2, 56);
        sViewsWithIds.put(R.id.lf_line1_3, 57);
        sViewsWithIds.put(R.id.lf_line1_4, 58);
        sViewsWithIds.put(R.id.lf_line1_5, 59);
        sViewsWithIds.put(R.id.rf_line2_1, 60);
        sViewsWithIds.put(R.id.rf_line2_2, 61);
        sViewsWithIds.put(R.id.rf_line2_3, 62);
        sViewsWithIds.put(R.id.rf_line2_4, 63);
        sViewsWithIds.put(R.id.rf_line2_5, 64);
        sViewsWithIds.put(R.id.lr_line3_1, 65);
        sViewsWithIds.put(R.id.lr_line3_2, 66);
        sViewsWithIds.put(R.id.lr_line3_3, 67);
        sViewsWithIds.put(R.id.lr_line3_4, 68);
        sViewsWithIds.put(R.id.lr_line3_5, 69);
        sViewsWithIds.put(R.id.rr_line4_1, 70);
        sViewsWithIds.put(R.id.rr_line4_2, 71);
        sViewsWithIds.put(R.id.rr_line4_3, 72);
        sViewsWithIds.put(R.id.rr_line4_4, 73);
        sViewsWithIds.put(R.id.rr_line4_5, 74);
        sViewsWithIds.put(R.id.tv_standard_vehicle, 75);
        sViewsWithIds.put(R.id.sb_standard_vehicle, 76);
        sViewsWithIds.put(R.id.tv_yours_vehicle, 77);
        sViewsWithIds.put(R.id.sb_your_vehicle, 78);
        sViewsWithIds.put(R.id.layout_distance_explain, 79);
        sViewsWithIds.put(R.id.layout_tyre_wear, 80);
        sViewsWithIds.put(R.id.ll_wheel_01, 81);
        sViewsWithIds.put(R.id.lf_inside_worn, 82);
        sViewsWithIds.put(R.id.lf_outside_worn, 83);
        sViewsWithIds.put(R.id.fl_mark_left1, 84);
        sViewsWithIds.put(R.id.fl_mark_right1, 85);
        sViewsWithIds.put(R.id.ll_wheel_02, 86);
        sViewsWithIds.put(R.id.rf_inside_worn, 87);
        sViewsWithIds.put(R.id.rf_outside_worn, 88);
        sViewsWithIds.put(R.id.fl_mark_left2, 89);
        sViewsWithIds.put(R.id.fl_mark_right2, 90);
        sViewsWithIds.put(R.id.ll_wheel_03, 91);
        sViewsWithIds.put(R.id.lr_inside_worn, 92);
        sViewsWithIds.put(R.id.lr_outside_worn, 93);
        sViewsWithIds.put(R.id.fl_mark_left3, 94);
        sViewsWithIds.put(R.id.fl_mark_right3, 95);
        sViewsWithIds.put(R.id.ll_wheel_04, 96);
        sViewsWithIds.put(R.id.rr_inside_worn, 97);
        sViewsWithIds.put(R.id.rr_outside_worn, 98);
        sViewsWithIds.put(R.id.fl_mark_left4, 99);
        sViewsWithIds.put(R.id.fl_mark_right4, 100);
        // The constructor picks views by slot index and not by the order of these puts.
        // Renumbering a value here therefore needs the matching cast index changed too.
        sViewsWithIds.put(R.id.sp, 101);
        sViewsWithIds.put(R.id.suggest, 102);
        sViewsWithIds.put(R.id.iv_change_wheel, 103);
        sViewsWithIds.put(R.id.change_wheel, 104);
        sViewsWithIds.put(R.id.iv_four_wheel_alignment, 105);
        sViewsWithIds.put(R.id.four_wheel_local, 106);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Used with an already inflated root view. The array length of 107 is one slot for the root
     * plus the 106 ids mapped above.
     */
    public FragmentReportShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; a slot whose id is not found in the inflated tree stays null and
     * is passed on as null.
     */
    private FragmentReportShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base there are no observable local fields to track. The arguments that
        // follow are ordered by the base constructor's parameters, not by slot, and each cast must
        // match the view class in the layout or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[84]
            , (android.widget.FrameLayout) bindings[89]
            , (android.widget.FrameLayout) bindings[94]
            , (android.widget.FrameLayout) bindings[99]
            , (android.widget.FrameLayout) bindings[85]
            , (android.widget.FrameLayout) bindings[90]
            , (android.widget.FrameLayout) bindings[95]
            , (android.widget.FrameLayout) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[106]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[83]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[98]
            , (android.widget.SeekBar) bindings[76]
            , (android.widget.SeekBar) bindings[78]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[101]
            , (android.widget.Space) bindings[37]
            , (android.widget.Space) bindings[36]
            , (android.widget.Space) bindings[35]
            , (android.widget.TextView) bindings[102]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[44]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[49]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[42]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[47]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[45]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[50]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[43]
            , (com.tordelix.ismartttm600.widget.WheelDeepView) bindings[48]
            );
        // Slot 0 always holds the root view, which for this layout must be a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that the layout used to let mapBindings find this view, so it does
        // not stay on the live view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Must run last, once every field is set, because it schedules a rebind that works on this
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the same lock in hasPendingBindings and executeBindings, so the
        // three see one consistent value.
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables that would own further bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so repeated calls before the
        // next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: -1 right after field setup, 0x1 after invalidateAll,
            // and 0 only once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and reports true every time, since this layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to push into views, so a rebind
            // leaves every view as it is.
            mDirtyFlags = 0;
        }
    }
}
