package com.tordelix.ismartttm600.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.LayoutLoadingDialogBinding;

/**
 * Waiting dialog with a message, shown while a report is saved or uploaded. A touch outside does
 * not close it; the caller dismisses it when the work is done.
 */
public class LoadingDialog extends Dialog {
  public LayoutLoadingDialogBinding mBinding;

  public LoadingDialog(@NonNull Context context) {
    super(context, R.style.baseDialog);
    initView();
  }

  private void initView() {
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_dialog, null, false);
    mBinding = DataBindingUtil.bind(contentView);
    setContentView(contentView);
    setCanceledOnTouchOutside(false);
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
  }

  public void setMsg(String msg) {
    mBinding.tvMsg.setText(msg);
  }
}
