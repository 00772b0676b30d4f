/*
 * Concrete binding for the vehicle information dialog. A static table gives each of 18 view ids a
 * slot, and the public constructor has mapBindings walk the root into a 19-slot array with the
 * root ConstraintLayout at index 0. The private constructor passes the slots to the abstract
 * parent in its alphabetical parameter order, then tags the root and invalidates. The layout has
 * no variables, so the dirty flag is only set and cleared, and executeBindings writes nothing to
 * the views.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public class LayoutVehicleinformationDialogBindingImpl extends LayoutVehicleinformationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in table order, while the parent's parameters are alphabetical. For example,
        // R.id.lr_tire_brand maps to 17, and bindings[17] is the tenth view argument, which
        // becomes lrTireBrand.
        sViewsWithIds.put(R.id.dismiss, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_brand, 3);
        sViewsWithIds.put(R.id.brand, 4);
        sViewsWithIds.put(R.id.model, 5);
        sViewsWithIds.put(R.id.ll_yearly, 6);
        sViewsWithIds.put(R.id.yearly, 7);
        sViewsWithIds.put(R.id.ll_tire_info, 8);
        sViewsWithIds.put(R.id.lf_tire_info, 9);
        sViewsWithIds.put(R.id.rf_tire_info, 10);
        sViewsWithIds.put(R.id.ll_tire_brand, 11);
        sViewsWithIds.put(R.id.lf_tire_brand, 12);
        sViewsWithIds.put(R.id.rf_tire_brand, 13);
        sViewsWithIds.put(R.id.ll_tire_info_sec, 14);
        sViewsWithIds.put(R.id.lr_tire_info, 15);
        sViewsWithIds.put(R.id.rr_tire_info, 16);
        sViewsWithIds.put(R.id.lr_tire_brand, 17);
        sViewsWithIds.put(R.id.rr_tire_brand, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVehicleinformationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 is the 18 ids in the table plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutVehicleinformationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each cast assumes the view at that id
        // has the declared type, and a mismatch fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the root's existing tag and then calling setRootTag stores this binding on the
        // root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so that the first rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so setting it is enough to mark the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a pending binding; this includes the all-ones start value
            // before the constructor resets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so both arguments are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole bind step, and
            // hasPendingBindings stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
