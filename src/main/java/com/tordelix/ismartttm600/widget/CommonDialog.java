/*
 * Builds a confirmation dialog that places a message view in CustomDialog's content area. The base
 * constructor invokes the overridden initView, so the message binding exists before these
 * constructors set text and listeners.
 */
package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.LayoutCommonDialogBinding;

public class CommonDialog extends CustomDialog {
  public LayoutCommonDialogBinding mMsgBinding;

  /**
   * setMsg works because the super constructor already ran the overridden initView. mMsgBinding must
   * keep no field initializer, or it would be reset to null after super() returns.
   */
  public CommonDialog(@NonNull Context context, String title, String msg) {
    super(context, title);
    setMsg(msg);
  }

  public CommonDialog(@NonNull Context context, String title, String msg, @Nullable View.OnClickListener confirmClickedListener) {
    this(context, title, msg);
    // Replaces the base's default confirm handler; the wrapper still dismisses after the callback.
    setOnConfirmClickedAutoDismissListener(confirmClickedListener);
  }

  public CommonDialog(@NonNull Context context, String title, String msg, @Nullable View.OnClickListener confirmClickedListener, @Nullable View.OnClickListener cancelClickedListener) {
    this(context, title, msg, confirmClickedListener);
    // A null cancel listener still leaves a handler that only dismisses.
    setOnCancelClickedListener(cancelClickedListener);
  }

  @Override
  protected void initView() {
    // Must run first, because it creates mBinding, which addContentView and the listener setters
    // use.
    super.initView();
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_dialog, null, false);
    mMsgBinding = DataBindingUtil.bind(contentView);
    addContentView(contentView);
  }

  public void setMsg(String msg) {
    mMsgBinding.tvMsg.setText(msg);
  }
}
