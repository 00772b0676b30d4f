/*
 * Finds the layout's nine views once, through mapBindings, and hands them to the parent's final
 * fields. The layout binds no expressions, so the rebind cycle is minimal. invalidateAll sets one
 * bit and requests a pass, executeBindings only clears that bit, and hasPendingBindings reports
 * whether the clear has happened yet. Every read and write of mDirtyFlags sits inside
 * synchronized(this).
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.TreadInfoView;

/**
 * Binding for item_tread_pattern_detection_right; the root ConstraintLayout is layoutRoot.
 */
public class ItemTreadPatternDetectionRightBindingImpl extends ItemTreadPatternDetectionRightBinding  {

    /**
     * Null because there are no included layouts whose bindings need resolving.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, so mapBindings can place each view it
     * finds at a fixed slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids follow in layout order from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_position_lf, 1);
        sViewsWithIds.put(R.id.iv_position_rf, 2);
        sViewsWithIds.put(R.id.iv_position_lr, 3);
        sViewsWithIds.put(R.id.iv_position_rr, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
        sViewsWithIds.put(R.id.tv_depth_max, 6);
        sViewsWithIds.put(R.id.tv_depth_min, 7);
        sViewsWithIds.put(R.id.tiv, 8);
    }

    public ItemTreadPatternDetectionRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the 8 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers follow the table above, while argument order follows the parent constructor.
     * For example, slot 2 holds iv_position_rf and is therefore passed third, as ivPositionRf; a
     * cast fails if the layout's view type differs.
     */
    private ItemTreadPatternDetectionRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TreadInfoView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Clears the plain tag the root carried from inflation; setRootTag then stores this
        // binding on the root so that a later bind(view) returns it.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the pass; executePendingBindings runs it at once.
        requestRebind();
    }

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
        // No observable fields are registered (the count passed up is 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flags, which makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces this with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
