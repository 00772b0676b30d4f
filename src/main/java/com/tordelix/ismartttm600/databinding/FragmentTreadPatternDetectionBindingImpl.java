/*
 * Binds the tread pattern detection screen by mapping 62 layout ids to fixed slots, gathering the
 * matching views into one array with mapBindings, and passing them, cast to their types, to the
 * base class constructor. The constructor then clears the root's tag, stores this binding on the
 * root and marks itself dirty through invalidateAll, which asks for a rebind. The only state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it to 1, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it, since the layout has nothing to
 * evaluate.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.MarqueeTextView;

/**
 * Binding for fragment_tread_pattern_detection. The root HorizontalScrollView is slot 0 and
 * layoutRoot is its ConstraintLayout child; the layout has no bound expressions.
 */
public class FragmentTreadPatternDetectionBindingImpl extends FragmentTreadPatternDetectionBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its index in the bindings array; the private constructor
     * reads views back by these indexes, so renumbering an entry means changing its index there
     * too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids follow in layout order from slot 1.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the ConstraintLayout handed to the base class, while slot 0 is the scroll view
        // itself.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.layout_plate_show, 3);
        sViewsWithIds.put(R.id.tv_plate_show, 4);
        sViewsWithIds.put(R.id.layout_distance_explain, 5);
        sViewsWithIds.put(R.id.tv_brake_distance, 6);
        sViewsWithIds.put(R.id.tv_brake_distance_explain, 7);
        sViewsWithIds.put(R.id.tv_standard_vehicle, 8);
        sViewsWithIds.put(R.id.sb_standard_vehicle, 9);
        sViewsWithIds.put(R.id.tv_yours_vehicle, 10);
        sViewsWithIds.put(R.id.sb_your_vehicle, 11);
        sViewsWithIds.put(R.id.layout_distance, 12);
        sViewsWithIds.put(R.id.tv_40m, 13);
        sViewsWithIds.put(R.id.tv_50m, 14);
        sViewsWithIds.put(R.id.tv_60m, 15);
        sViewsWithIds.put(R.id.layout_tread_pattern_worn, 16);
        sViewsWithIds.put(R.id.tv_tread_pattern_worn, 17);
        sViewsWithIds.put(R.id.rv_tread_pattern_worn, 18);
        sViewsWithIds.put(R.id.layout_mode_info, 19);
        sViewsWithIds.put(R.id.layout_mode_title, 20);
        sViewsWithIds.put(R.id.tv_mode_title, 21);
        sViewsWithIds.put(R.id.iv_mode_title_arrow, 22);
        sViewsWithIds.put(R.id.iv_mode_normal_circle, 23);
        sViewsWithIds.put(R.id.tv_mode_normal, 24);
        sViewsWithIds.put(R.id.iv_mode_warning_circle, 25);
        sViewsWithIds.put(R.id.tv_mode_warning, 26);
        sViewsWithIds.put(R.id.iv_mode_danger_circle, 27);
        sViewsWithIds.put(R.id.tv_mode_danger, 28);
        sViewsWithIds.put(R.id.layout_maintain_suggest, 29);
        sViewsWithIds.put(R.id.tv_maintain_suggest, 30);
        sViewsWithIds.put(R.id.v_red_circle_maintain_suggest, 31);
        sViewsWithIds.put(R.id.tv_change_tread_title, 32);
        sViewsWithIds.put(R.id.iv_change_tread, 33);
        sViewsWithIds.put(R.id.tv_change_tread, 34);
        sViewsWithIds.put(R.id.v_red_circle_four_tread_locate, 35);
        sViewsWithIds.put(R.id.tv_four_tread_locate, 36);
        sViewsWithIds.put(R.id.iv_four_tread_locate, 37);
        sViewsWithIds.put(R.id.layout_bottom, 38);
        sViewsWithIds.put(R.id.layout_vehicle_info_switch, 39);
        sViewsWithIds.put(R.id.tv_vehicle_info, 40);
        sViewsWithIds.put(R.id.view_holder1, 41);
        sViewsWithIds.put(R.id.tv_tread_info, 42);
        sViewsWithIds.put(R.id.view_holder2, 43);
        sViewsWithIds.put(R.id.layout_vehicle_info, 44);
        // Slot 45 is the only Guideline, and the constructor casts it as one, so the layout must
        // keep that view type.
        sViewsWithIds.put(R.id.guideline_vv50, 45);
        sViewsWithIds.put(R.id.et_licence_plate_number, 46);
        sViewsWithIds.put(R.id.et_vehicle_brand, 47);
        sViewsWithIds.put(R.id.et_vehicle_serial, 48);
        sViewsWithIds.put(R.id.et_vehicle_model_year, 49);
        sViewsWithIds.put(R.id.tv_save_vehicle_info, 50);
        sViewsWithIds.put(R.id.layout_tread_info, 51);
        sViewsWithIds.put(R.id.tv_tread_lf_info, 52);
        sViewsWithIds.put(R.id.tv_tread_rf_info, 53);
        sViewsWithIds.put(R.id.tv_tread_lr_info, 54);
        sViewsWithIds.put(R.id.tv_tread_rr_info, 55);
        sViewsWithIds.put(R.id.tv_save_tread_info, 56);
        sViewsWithIds.put(R.id.layout_print, 57);
        // Slots 57 to 62 are the print and share controls; tv_print (59) and tv_share (62) are
        // cast to MarqueeTextView rather than TextView, so the layout must declare them with that
        // class.
        sViewsWithIds.put(R.id.iv_print, 58);
        sViewsWithIds.put(R.id.tv_print, 59);
        sViewsWithIds.put(R.id.layout_share, 60);
        sViewsWithIds.put(R.id.iv_share, 61);
        sViewsWithIds.put(R.id.tv_share, 62);
    }
    /**
     * The root scroll view is held here because the base class receives only the views that have
     * ids.
     */
    @NonNull
    private final HorizontalScrollView mboundView0;

    /**
     * mapBindings walks the view tree and fills a 63-entry array, one entry per slot; any slot
     * whose view is not found stays null.
     */
    public FragmentTreadPatternDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 slots: the root plus the 62 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each array entry is cast to the type its view has in the layout, so changing a view's type
     * in the XML without changing its cast here throws ClassCastException when the binding is
     * built.
     */
    private FragmentTreadPatternDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the vehicle
        // fields pass slots 46, 47, 49, 48, so the model year EditText (49) comes before the
        // serial one (48). The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[46]
            , (EditText) bindings[47]
            , (EditText) bindings[49]
            , (EditText) bindings[48]
            , (Guideline) bindings[45]
            , (ImageView) bindings[33]
            , (ImageView) bindings[37]
            , (ImageView) bindings[27]
            , (ImageView) bindings[23]
            , (ImageView) bindings[22]
            , (ImageView) bindings[25]
            , (ImageView) bindings[58]
            , (ImageView) bindings[61]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[57]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[60]
            , (ConstraintLayout) bindings[51]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[44]
            , (LinearLayout) bindings[39]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[18]
            , (SeekBar) bindings[9]
            , (SeekBar) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[34]
            , (TextView) bindings[32]
            , (TextView) bindings[36]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (MarqueeTextView) bindings[59]
            , (TextView) bindings[56]
            , (TextView) bindings[50]
            , (MarqueeTextView) bindings[62]
            , (TextView) bindings[8]
            , (TextView) bindings[42]
            , (TextView) bindings[52]
            , (TextView) bindings[54]
            , (TextView) bindings[17]
            , (TextView) bindings[53]
            , (TextView) bindings[55]
            , (TextView) bindings[40]
            , (TextView) bindings[10]
            , (TextView) bindings[35]
            , (TextView) bindings[31]
            , (View) bindings[41]
            , (View) bindings[43]
            );
        // Slot 0 always holds the root view that was passed in, so this cast needs the layout's
        // root to be a HorizontalScrollView.
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root so that a later
        // lookup of the root's binding returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so a rebind never meets an unset view;
        // mDirtyFlags still holds the all-ones value here, because field initializers run after
        // the super call returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; the lock orders this write with the reads in
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class schedules the rebind, which later runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from invalidateAll until the next executeBindings, as nothing else writes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
        // Any id, valid here or not, gets true back, and the binding is left unchanged.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change could call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reports;
            // there are no view updates to make.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
