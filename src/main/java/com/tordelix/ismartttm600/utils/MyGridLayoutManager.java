package com.tordelix.ismartttm600.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager without predictive item animations, so a whole-list refresh lays the items
 * out directly.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * The context may still be null (a fragment's property initialiser); GridLayoutManager does not
     * use it here.
     */
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
