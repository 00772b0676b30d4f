/*
 * Base for activities that hide the title bar, use a translucent status bar and bind their layout
 * through data binding. Subclasses supply getLayoutId and initView, and initView runs only after
 * mBinding is set. The root's layout changes are then watched so that a width change calls the two
 * split hooks in order.
 */
package com.tordelix.ismartttm600.base;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.tordelix.ismartttm600.utils.SystemUtil;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature is only allowed before content is set, which is why this runs
        // before setContentView below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        mBinding = DataBindingUtil.setContentView(this, getLayoutId());


        initView();

        mBinding.getRoot().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only horizontal size changes count. On a 1080 px wide screen, a first layout with
            // right 500 gives 1000 < 1080, so split; a later change from right 500 to 1080 gives
            // false.
            if (oldRight != right) {

                // 宽度变窄，或首次布局时宽度不足屏幕一半，视为分屏
                boolean isSplit = (oldRight == 0 && right * 2 < SystemUtil.getScreenWidth()) || oldRight > right;
                onWindowFullOrSplit(isSplit);
                // The End hook is posted to the root's message queue, so it runs after the current
                // layout pass has finished.
                mBinding.getRoot().post(() -> onWindowFullOrSplitEnd(isSplit));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void onWindowFullOrSplit(boolean isSplit) {

    }

    protected void onWindowFullOrSplitEnd(boolean isSplit) {

    }
}
