/*
 * Concrete binding for fragment_detect_record_detail_show that finds every view once and hands
 * them to the abstract parent. A static table maps each view id to a slot number. The public
 * constructor has ViewDataBinding.mapBindings walk the root view and fill a 62-slot array, and the
 * private constructor casts each slot to its widget type and forwards it. The layout declares no
 * variables or expressions. As a result, the dirty-flag methods only track whether a rebind was
 * requested, and executeBindings does nothing but clear that flag.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordelix.ismartttm600.R;

public class FragmentDetectRecordDetailShowBindingImpl extends FragmentDetectRecordDetailShowBinding  {

    /**
     * Null, which tells mapBindings there are no included layouts to create bindings for.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is not listed here because it
     * holds the root LinearLayout, stored in mboundView0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 61 with no gaps or repeats. A new view needs the next free number,
        // and the 62 passed to mapBindings must grow with it, since any index at or above that
        // count falls outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, back_detail lands in bindings[1], which the private constructor passes on
        // as backDetail.
        sViewsWithIds.put(R.id.back_detail, 1);
        sViewsWithIds.put(R.id.export_detail, 2);
        sViewsWithIds.put(R.id.print_detail, 3);
        sViewsWithIds.put(R.id.share_detail, 4);
        sViewsWithIds.put(R.id.lf_detail, 5);
        sViewsWithIds.put(R.id.lf_warming_detail, 6);
        sViewsWithIds.put(R.id.lf_tire_pattern_1_detail, 7);
        sViewsWithIds.put(R.id.lf_tire_pattern_2_detail, 8);
        sViewsWithIds.put(R.id.lf_tire_pattern_3_detail, 9);
        sViewsWithIds.put(R.id.lf_tire_pattern_4_detail, 10);
        sViewsWithIds.put(R.id.lf_tire_pattern_5_detail, 11);
        sViewsWithIds.put(R.id.rf_detail, 12);
        sViewsWithIds.put(R.id.rf_warming_detail, 13);
        sViewsWithIds.put(R.id.rf_tire_pattern_1_detail, 14);
        sViewsWithIds.put(R.id.rf_tire_pattern_2_detail, 15);
        sViewsWithIds.put(R.id.rf_tire_pattern_3_detail, 16);
        sViewsWithIds.put(R.id.rf_tire_pattern_4_detail, 17);
        sViewsWithIds.put(R.id.rf_tire_pattern_5_detail, 18);
        sViewsWithIds.put(R.id.lr_detail, 19);
        sViewsWithIds.put(R.id.lr_warming_detail, 20);
        sViewsWithIds.put(R.id.lr_tire_pattern_1_detail, 21);
        sViewsWithIds.put(R.id.lr_tire_pattern_2_detail, 22);
        sViewsWithIds.put(R.id.lr_tire_pattern_3_detail, 23);
        sViewsWithIds.put(R.id.lr_tire_pattern_4_detail, 24);
        sViewsWithIds.put(R.id.lr_tire_pattern_5_detail, 25);
        sViewsWithIds.put(R.id.rr_detail, 26);
        sViewsWithIds.put(R.id.rr_warming_detail, 27);
        sViewsWithIds.put(R.id.rr_tire_pattern_1_detail, 28);
        sViewsWithIds.put(R.id.rr_tire_pattern_2_detail, 29);
        sViewsWithIds.put(R.id.rr_tire_pattern_3_detail, 30);
        sViewsWithIds.put(R.id.rr_tire_pattern_4_detail, 31);
        sViewsWithIds.put(R.id.rr_tire_pattern_5_detail, 32);
        sViewsWithIds.put(R.id.tv_maintain_suggest_detail_detail, 33);
        sViewsWithIds.put(R.id.v_red_circle_maintain_suggest_detail, 34);
        sViewsWithIds.put(R.id.tv_change_tread_detail, 35);
        sViewsWithIds.put(R.id.iv_change_tread_detail, 36);
        sViewsWithIds.put(R.id.v_red_circle_four_tread_locate_detail, 37);
        sViewsWithIds.put(R.id.tv_four_tread_locate_detail, 38);
        sViewsWithIds.put(R.id.iv_four_tread_locate_detail, 39);
        sViewsWithIds.put(R.id.license_plate_detail, 40);
        sViewsWithIds.put(R.id.yearly_detail, 41);
        sViewsWithIds.put(R.id.car_brand_detail, 42);
        sViewsWithIds.put(R.id.car_model_detail, 43);
        sViewsWithIds.put(R.id.lf_tire_brand_detail, 44);
        sViewsWithIds.put(R.id.lf_tire_dimension_detail, 45);
        sViewsWithIds.put(R.id.rf_tire_brand_detail, 46);
        sViewsWithIds.put(R.id.rf_tire_dimension_detail, 47);
        sViewsWithIds.put(R.id.lf_tire_width_detail, 48);
        sViewsWithIds.put(R.id.lf_tire_flatnessRatio_detail, 49);
        sViewsWithIds.put(R.id.rf_tire_width_detail, 50);
        sViewsWithIds.put(R.id.rf_tire_flatnessRatio_detail, 51);
        sViewsWithIds.put(R.id.lr_tire_brand_detail, 52);
        sViewsWithIds.put(R.id.lr_tire_dimension_detail, 53);
        sViewsWithIds.put(R.id.rr_tire_brand_detail, 54);
        sViewsWithIds.put(R.id.rr_tire_dimension_detail, 55);
        sViewsWithIds.put(R.id.lr_tire_width_detail, 56);
        sViewsWithIds.put(R.id.lr_tire_flatnessRatio_detail, 57);
        sViewsWithIds.put(R.id.rr_tire_width_detail, 58);
        sViewsWithIds.put(R.id.rr_tire_flatnessRatio_detail, 59);
        sViewsWithIds.put(R.id.save_detail, 60);
        // cancel_detail takes the last slot, 61, which is why the constructor reads bindings[61]
        // for cancelDetail, the parent's second view argument.
        sViewsWithIds.put(R.id.cancel_detail, 61);
    }
    /**
     * Root view from slot 0, kept privately because the parent exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 62 passed here is the array size: slot 0 for the root plus the 61 mapped ids.
     */
    public FragmentDetectRecordDetailShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The array must exist before super(...) runs, and Java allows no statements ahead of that
     * call. So the array arrives as an argument from the public constructor.
     */
    private FragmentDetectRecordDetailShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, the third view
        // argument is carBrandDetail, taken from bindings[42] where car_brand_detail was placed.
        // The 0 local fields means no observable object is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[61]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[49]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[53]
            , (android.widget.EditText) bindings[57]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[56]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[51]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[50]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[59]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[58]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[34]
            , (android.widget.EditText) bindings[41]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag on the root, then setRootTag records this binding on the root so
        // that DataBindingUtil.getBinding can return it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, marking the binding dirty so that a first
        // executeBindings pass is scheduled.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this layout uses. Setting it and calling requestRebind schedules
     * executeBindings, which clears it again.
     */
    @Override
    public void invalidateAll() {
        // Locking on this keeps the flag write here from interleaving with the reads and clears in
        // the other methods when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The flags are nonzero from construction or any invalidateAll until the next executeBindings,
     * and this reports exactly that window.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing, since the layout declares no variables
     * for it to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a change callback has nothing to react to and never
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions there are no view values to compute, so a rebind only ends the pending
     * state by zeroing the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Instance initializers run right after the super call returns, so every bit is set, and the
     * binding counts as pending, before invalidateAll in the constructor body narrows the flags to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
