package com.tordelix.ismartttm600.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for activities whose layout is a plain one (no data binding): sets getLayoutId() as the
 * content view, then calls initView.
 */
public abstract class BaseWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
