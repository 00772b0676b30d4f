/*
 * Wraps an inflated tread-wear item layout so that its root and eight child views can be reached
 * as typed fields. The public constructor uses mapBindings to collect the views into a nine-slot
 * array, where sViewsWithIds places each view id in a fixed slot. It then hands the slots to the
 * superclass in that class's parameter order. The only binding state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. No variables
 * or observed fields feed the layout, so a rebind changes no view.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public class ItemTreadWornBindingImpl extends ItemTreadWornBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must stay within 1 to 8, because slot 0 holds the root and the array passed to
        // mapBindings has 9 entries; adding a view means adding a slot here and raising that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_side, 1);
        sViewsWithIds.put(R.id.iv_tread, 2);
        sViewsWithIds.put(R.id.tv_worn_position, 3);
        sViewsWithIds.put(R.id.guideline_h70, 4);
        sViewsWithIds.put(R.id.guideline_h30, 5);
        sViewsWithIds.put(R.id.guideline_v30, 6);
        sViewsWithIds.put(R.id.guideline_v70, 7);
        sViewsWithIds.put(R.id.iv_worn_point, 8);
    }

    public ItemTreadWornBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTreadWornBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given by the table above, so R.id.iv_tread mapped to 2 makes
        // bindings[2] the tread ImageView argument. A local field count of 0 means nothing is
        // observed.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so later lookups on that view return it.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
