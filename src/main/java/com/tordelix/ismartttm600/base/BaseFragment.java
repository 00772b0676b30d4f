package com.tordelix.ismartttm600.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment counterpart of BaseActivity: inflates getLayoutId() through data binding into mBinding,
 * then calls initView.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    // Public, since the Kotlin listener classes in package fragment read it from outside.
    public T mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mBinding is assigned before initView so subclasses can use it there.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    // Public, since MainActivity calls both on its fragments.
    public void onWindowFullOrSplit(boolean isSplit) {

    }

    public void onWindowFullOrSplitEnd(boolean isSplit) {

    }
}
