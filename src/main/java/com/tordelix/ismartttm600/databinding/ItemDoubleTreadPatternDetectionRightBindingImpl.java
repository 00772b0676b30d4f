/*
 * Builds the right-side double-tread row binding from an inflated view. mapBindings fills 21 slots
 * from the id table, and the private constructor casts them into the fields declared by
 * ItemDoubleTreadPatternDetectionRightBinding. The slot table matches the left-side
 * implementation's table id for id. With no variables or expressions, binding comes down to one
 * dirty flag held under this object's monitor. invalidateAll sets and schedules it at the end of
 * construction, and executeBindings clears it.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.DoubleTreadInfoView;

/**
 * Binding for item_double_tread_pattern_detection_right; the root ConstraintLayout is layoutRoot.
 */
public class ItemDoubleTreadPatternDetectionRightBindingImpl extends ItemDoubleTreadPatternDetectionRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids follow in layout order from slot 1.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are shared with the private constructor's bindings[...] reads; for example,
        // iv_position_rr_oo goes to slot 16, which becomes ivPositionRrOo.
        sViewsWithIds.put(R.id.iv_position_lf_i, 1);
        sViewsWithIds.put(R.id.iv_position_rf_i, 2);
        sViewsWithIds.put(R.id.iv_position_lr_oi, 3);
        sViewsWithIds.put(R.id.iv_position_lr_ii, 4);
        sViewsWithIds.put(R.id.iv_position_rr_ii, 5);
        sViewsWithIds.put(R.id.iv_position_rr_oi, 6);
        sViewsWithIds.put(R.id.tv_position_i, 7);
        sViewsWithIds.put(R.id.tv_depth_max_i, 8);
        sViewsWithIds.put(R.id.tv_depth_min_i, 9);
        sViewsWithIds.put(R.id.tiv, 10);
        sViewsWithIds.put(R.id.iv_position_lf_o, 11);
        sViewsWithIds.put(R.id.iv_position_rf_o, 12);
        sViewsWithIds.put(R.id.iv_position_lr_oo, 13);
        sViewsWithIds.put(R.id.iv_position_lr_io, 14);
        sViewsWithIds.put(R.id.iv_position_rr_io, 15);
        sViewsWithIds.put(R.id.iv_position_rr_oo, 16);
        sViewsWithIds.put(R.id.tv_position_o, 17);
        sViewsWithIds.put(R.id.tv_depth_max_o, 18);
        sViewsWithIds.put(R.id.tv_depth_min_o, 19);
        sViewsWithIds.put(R.id.group_o, 20);
    }

    public ItemDoubleTreadPatternDetectionRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the 20 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the base class's parameter order, so the indices jump around: tiv is
     * bindings[10] cast to DoubleTreadInfoView, and layoutRoot is bindings[0], the root itself. A
     * view of another type at any slot throws ClassCastException here.
     */
    private ItemDoubleTreadPatternDetectionRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[20]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            , (ImageView) bindings[15]
            , (ImageView) bindings[6]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (DoubleTreadInfoView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            );
        // The root's inflation tag is cleared before setRootTag stores this binding on the root.
        // invalidateAll runs last, so the first rebind is requested only after every field is set.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the same lock that invalidateAll and hasPendingBindings use; there is
     * no view to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
