/*
 * Builds the tread-info binding. The public constructor uses mapBindings to fill an eight-slot
 * array from the ConstraintLayout root and seven child views. It passes the children to
 * LayoutEditTreadInfoBinding in that class's parameter order and keeps the root in mboundView0. A
 * single dirty flag is the only binding state: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it. No variables or observed fields exist, so a rebind writes
 * nothing to the views.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public class LayoutEditTreadInfoBindingImpl extends LayoutEditTreadInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven child slots plus the root in slot 0 give the array size of 8 passed to
        // mapBindings. Adding a view needs a new slot here and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_size, 1);
        sViewsWithIds.put(R.id.et_width, 2);
        sViewsWithIds.put(R.id.et_flatness_ratio, 3);
        sViewsWithIds.put(R.id.et_dimension, 4);
        sViewsWithIds.put(R.id.tv_brand, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.et_brand, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutEditTreadInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutEditTreadInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are reordered to fit the superclass: R.id.barrier sits in slot 6 but is the
        // first argument, and et_width in slot 2 is passed fifth as etWidth.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root, so
        // later lookups on that view return it.
        this.mboundView0.setTag(null);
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
