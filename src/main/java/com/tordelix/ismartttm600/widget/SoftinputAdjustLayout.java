/*
 * Detects the on-screen keyboard by comparing the root view's height with the window's visible
 * display frame, and reacts in two ways. A global layout listener reports show or hide to an
 * optional listener after every layout pass, so the same state can be reported many times in a
 * row. During measuring, if an adjust view has been set, the layout keeps its previous height and
 * lifts that child with a bottom margin equal to the hidden height. The adjust view must be a
 * direct child of this layout.
 */
package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftinputAdjustLayout extends FrameLayout {
  private OnInputViewVisibleListener onInputViewVisibleListener;

  public SoftinputAdjustLayout(Context context) {
    this(context, null);
  }

  public SoftinputAdjustLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * defStyleAttr is not passed to the superclass, so only attrs reach FrameLayout.
   */
  public SoftinputAdjustLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs);
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        try {
          Rect rect = new Rect();
          getWindowVisibleDisplayFrame(rect);
          // The hidden height is taken against the whole root view, not this layout: for example,
          // a root height of 2000 and a visible frame of 1200 give 800, which is above 100 and
          // counts as shown.
          int rootInvisibleHeight = getRootView().getHeight() - (rect.bottom - rect.top);
          // The 100 limit is in raw pixels, not dp.
          if (rootInvisibleHeight > 100) {
            if (onInputViewVisibleListener != null)
              onInputViewVisibleListener.onShowInputView();
          } else {
            if (onInputViewVisibleListener != null)
              onInputViewVisibleListener.onHideInputView();
          }
        } catch (Exception e) {
          // Any exception is only printed, so a failing pass reports neither show nor hide.
          e.printStackTrace();
        }
      }
    });
  }

  private View adjustView;

  public void setAdjustView(View view) {
    this.adjustView = view;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (adjustView == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    Rect rect = new Rect();
    //获取系统可用的尺寸（去除顶部任务栏和底部导航栏的剩余可用尺寸）
    this.getWindowVisibleDisplayFrame(rect);

    int layoutHeight = getHeight();
    int inputHeight = layoutHeight - (rect.bottom - rect.top);
    // The hidden height is taken against this layout's last laid-out height, which is 0 before the
    // first layout. For example, with height 1600 and a visible frame of 1000, 600 > 400, so the
    // height is pinned at 1600 and adjustView is lifted by 600.
    if (inputHeight > layoutHeight / 4) {
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY));
      // The cast needs adjustView to carry FrameLayout.LayoutParams, so it must be a child of this
      // layout.
      LayoutParams params = (LayoutParams) adjustView.getLayoutParams();
      // The margin is written after super.onMeasure has measured the children, so it takes effect
      // when FrameLayout positions the children in the layout pass that follows.
      params.bottomMargin = inputHeight;
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      LayoutParams params = (LayoutParams) adjustView.getLayoutParams();
      // Resetting to 0 on every normal pass drops the lift once the keyboard is gone.
      params.bottomMargin = 0;
    }
  }

  public void setOnInputViewVisibleListener(OnInputViewVisibleListener onInputViewVisibleListener) {
    this.onInputViewVisibleListener = onInputViewVisibleListener;
  }

  public interface OnInputViewVisibleListener {
    void onShowInputView();

    void onHideInputView();
  }
}
