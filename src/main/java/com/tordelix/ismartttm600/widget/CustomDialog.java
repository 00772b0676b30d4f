/*
 * Builds a base dialog with a title, a content container and confirm and cancel buttons from a
 * data-bound layout. Each constructor passes through (context, themeResId), which calls initView
 * first, so mBinding is ready for the setters that follow. Subclasses override initView to add
 * their own content. Each button holds a single click listener, so every setter replaces the
 * previous handler.
 */
package com.tordelix.ismartttm600.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.databinding.LayoutCustomDialogBinding;
import com.tordelix.ismartttm600.utils.SystemUtil;

public class CustomDialog extends Dialog {
  public LayoutCustomDialogBinding mBinding;

  public CustomDialog(@NonNull Context context) {
    this(context, R.style.baseDialog);
  }

  public CustomDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    initView();
  }

  public CustomDialog(@NonNull Context context, String title) {
    this(context, R.style.baseDialog);
    setTitle(title);
  }

  public CustomDialog(@NonNull Context context, String title, int themeResId) {
    this(context, themeResId);
    setTitle(title);
  }

  public CustomDialog(@NonNull Context context, String title, @Nullable View.OnClickListener confirmClickedListener) {
    this(context, title);
    setOnConfirmClickedAutoDismissListener(confirmClickedListener);
  }

  public CustomDialog(@NonNull Context context, String title, @Nullable View.OnClickListener confirmClickedListener, @Nullable View.OnClickListener cancelClickedListener) {
    this(context, title, confirmClickedListener);
    setOnCancelClickedListener(cancelClickedListener);
  }

  protected void initView() {
    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog, null, false);
    mBinding = DataBindingUtil.bind(contentView);
    setContentView(contentView);
    setCanceledOnTouchOutside(true);
    setCancelable(true);
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // Defaults, so both buttons close the dialog even when no callback is supplied.
    setOnConfirmClickedAutoDismissListener(view -> dismiss());
    setOnCancelClickedListener(view -> dismiss());
  }

  /**
   * Runs the callback, then dismisses; a null listener just dismisses.
   */
  public void setOnConfirmClickedAutoDismissListener(View.OnClickListener onClickListener) {
    mBinding.tvConfirm.setOnClickListener(view -> {
      if (onClickListener != null) {
        onClickListener.onClick(view);
      }
      dismiss();
    });
  }

  /**
   * Unlike the auto-dismiss variant, the dialog stays open after the callback, and a null listener
   * makes the button do nothing.
   */
  public void setOnConfirmClickedListener(@Nullable View.OnClickListener onClickListener) {
    mBinding.tvConfirm.setOnClickListener(view -> {
      if (onClickListener != null) {
        onClickListener.onClick(view);
      }
    });
  }

  /**
   * Always dismisses after the optional callback.
   */
  public void setOnCancelClickedListener(@Nullable View.OnClickListener onClickListener) {
    mBinding.tvCancel.setOnClickListener(view -> {
      if (onClickListener != null) {
        onClickListener.onClick(view);
      }
      dismiss();
    });
  }

  public void hideCancel() {
    mBinding.tvCancel.setVisibility(View.GONE);
  }

  public void hideConfirm() {
    mBinding.tvConfirm.setVisibility(View.GONE);
  }

  public void setTitle(String title) {
    mBinding.tvTitle.setText(title);
  }

  public void addContentView(View view) {
    mBinding.layoutContent.addView(view);
    // Posting waits for layout, so getHeight reports the real size. On a 2000 px screen the cap is
    // 1600 px, and anything taller is clamped to it.
    view.post(() -> {
      int maxHeight = SystemUtil.getScreenHeight() * 4 / 5;
      if (view.getHeight() > maxHeight) {
        // addView has already given the view layout params, so this is not null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = maxHeight;
        view.setLayoutParams(params);
      }
    });
  }
}
