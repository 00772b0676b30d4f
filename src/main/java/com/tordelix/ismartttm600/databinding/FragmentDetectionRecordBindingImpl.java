/*
 * Binds the detection record fragment layout to the view fields of its base binding. A static
 * table gives each view id a slot, the constructor scans the root into a 23-slot array and hands
 * each slot to the base class, and invalidateAll marks the first pass as pending. The layout
 * declares no variables or observable fields, so executeBindings only clears the dirty flag and
 * writes nothing into views.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;

public class FragmentDetectionRecordBindingImpl extends FragmentDetectionRecordBinding  {

    /**
     * With no included layouts, mapBindings resolves only the ids listed in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, so the ids fill slots 1 to 22 and the array needs 23 entries;
     * renumbering an id here means changing the matching cast in the private constructor too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.soft, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.detectTime, 3);
        sViewsWithIds.put(R.id.query_time_start, 4);
        sViewsWithIds.put(R.id.textline, 5);
        sViewsWithIds.put(R.id.query_time_end, 6);
        sViewsWithIds.put(R.id.license, 7);
        sViewsWithIds.put(R.id.licenseplate, 8);
        sViewsWithIds.put(R.id.add, 9);
        sViewsWithIds.put(R.id.export_xlsx, 10);
        sViewsWithIds.put(R.id.query, 11);
        sViewsWithIds.put(R.id.reset, 12);
        sViewsWithIds.put(R.id.delete, 13);
        sViewsWithIds.put(R.id.export, 14);
        sViewsWithIds.put(R.id.buttons_multimode, 15);
        sViewsWithIds.put(R.id.query_multimode, 16);
        sViewsWithIds.put(R.id.reset_multimode, 17);
        sViewsWithIds.put(R.id.delete_multimode, 18);
        sViewsWithIds.put(R.id.ll_select_all, 19);
        sViewsWithIds.put(R.id.cb_select_all, 20);
        sViewsWithIds.put(R.id.already_selected, 21);
        sViewsWithIds.put(R.id.rv_detect_report, 22);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    public FragmentDetectionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDetectionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; each cast reads the slot its id got in
        // the table (slot 9 is add, slot 22 the RecyclerView), in the order of the base
        // constructor parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.tordelix.ismartttm600.widget.MarqueeTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (com.tordelix.ismartttm600.widget.MarqueeTextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.tordelix.ismartttm600.widget.SoftinputAdjustLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        // Clears the marker tag on the root, which sits in slot 0, after scanning.
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit; requestRebind schedules executeBindings, which resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at all ones, so this is true until the first executeBindings.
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
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
