/*
 * Connects the main activity layout to ActivityMainBinding. The constructor has mapBindings walk
 * the inflated tree into an array of 15 slots, using sViewsWithIds to place each view that has an
 * id. It then passes the slots to the base constructor and ties the binding to the root. The dirty
 * flag is set by invalidateAll and cleared by executeBindings; with no variables or observed
 * fields, that pass changes no view.
 */
package com.tordelix.ismartttm600.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordelix.ismartttm600.R;

/**
 * Binding for activity_main; the layout has no variables or bound expressions.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids follow in layout order from slot 1.
        sViewsWithIds = new SparseIntArray();
        // Each slot number is the array index the constructor reads, so changing one here means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.layout_tab, 1);
        sViewsWithIds.put(R.id.layout_detection, 2);
        sViewsWithIds.put(R.id.iv_detection, 3);
        sViewsWithIds.put(R.id.tv_detection, 4);
        sViewsWithIds.put(R.id.layout_record, 5);
        sViewsWithIds.put(R.id.iv_record, 6);
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.layout_setting, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.tv_setting, 10);
        sViewsWithIds.put(R.id.layout_bluetooth, 11);
        sViewsWithIds.put(R.id.iv_bluetooth, 12);
        sViewsWithIds.put(R.id.vp2, 13);
        sViewsWithIds.put(R.id.pb_switch, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base class's field order, so slots are picked out of sequence: slot
        // 12, iv_bluetooth, comes first and slot 1, layout_tab, is the ninth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ViewPager2) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty from the start so that a first pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because without variables the only state is dirty or clean.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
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
        // Any id, known or not, is accepted and ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told of 0 observed fields, so no change ever reaches this.
        return false;
    }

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
