/*
 * Builds the edit dialog binding. The public constructor gathers the FrameLayout root and sixteen
 * child views into a seventeen-slot array with mapBindings, placing each child by the id-to-slot
 * table. It then passes the children to LayoutEditDialogBinding in that class's parameter order.
 * The root is kept separately in mboundView0 because the parent class has no field for it. The
 * dirty flag is the only binding state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public class LayoutEditDialogBindingImpl extends LayoutEditDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 are in use and slot 0 is the root, so the 17 passed to mapBindings must
        // stay one above the highest slot whenever a view is added.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_brand, 2);
        sViewsWithIds.put(R.id.license_plate, 3);
        sViewsWithIds.put(R.id.car_brand, 4);
        sViewsWithIds.put(R.id.carModel, 5);
        sViewsWithIds.put(R.id.yearly, 6);
        sViewsWithIds.put(R.id.lf_tireinfo, 7);
        sViewsWithIds.put(R.id.lf_tirebrand, 8);
        sViewsWithIds.put(R.id.rf_tireinfo, 9);
        sViewsWithIds.put(R.id.rf_tirebrand, 10);
        sViewsWithIds.put(R.id.lr_tireinfo, 11);
        sViewsWithIds.put(R.id.lr_tirebrand, 12);
        sViewsWithIds.put(R.id.rr_tireinfo, 13);
        sViewsWithIds.put(R.id.rr_tirebrand, 14);
        sViewsWithIds.put(R.id.tv_confirm, 15);
        sViewsWithIds.put(R.id.tv_cancel, 16);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutEditDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutEditDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers are reordered to match the superclass parameters. For example,
        // R.id.car_brand is slot 4, so bindings[4] becomes the first argument carBrand, while
        // tv_title in slot 1 is passed fifteenth as tvTitle.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[12]
            , (EditText) bindings[11]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (EditText) bindings[14]
            , (EditText) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (EditText) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
