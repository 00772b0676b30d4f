package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftinputAdjustLayout extends FrameLayout {
  private OninputVIEwVisibleListener oninputVIEwVisibleListener;

  public SoftinputAdjustLayout(Context context) {
    this(context, null);
  }

  public SoftinputAdjustLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The listener is registered once per instance and reads the current listener field on each
   * pass.
   */
  public SoftinputAdjustLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs);
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        try {
          Rect rect = new Rect();
          getWindowVisibleDisplayFrame(rect);
          // The hidden height is the root view height minus the visible frame height. For example,
          // 1920 - 1200 = 720, which is over 100, so the show callback fires. This runs on every
          // global layout pass, so the listener can get the same state many times in a row.
          int rootInvisibleHeight = getRootView().getHeight() - (rect.bottom - rect.top);
          if (rootInvisibleHeight > 100) {
            if (oninputVIEwVisibleListener != null)
              oninputVIEwVisibleListener.onShowinputVIEw();
          } else {
            if (oninputVIEwVisibleListener != null)
              oninputVIEwVisibleListener.onHIDeinputVIEw();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  private View adjustVIEw;

  public void setAdjustVIEw(View vIEw) {
    this.adjustVIEw = vIEw;
  }

  @Override
  protected void onMeasure(int wIDthMeasureSpec, int heightmeasureSpec) {
    if (adjustVIEw == null) {
      super.onMeasure(wIDthMeasureSpec, heightmeasureSpec);
      return;
    }

    Rect rect = new Rect();
    //获取系统可用的尺寸（去除顶部任务栏和底部导航栏的剩余可用尺寸）
    this.getWindowVisibleDisplayFrame(rect);

    int computerHeihgt = getHeight();
    int inputHeight = computerHeihgt - (rect.bottom - rect.top);
    // The hidden height is taken against this layout's last laid-out height, which is 0 before the
    // first layout. For example, with height 1600 and a visible frame of 1000, 600 > 400, so the
    // height is pinned at 1600 and adjustVIEw is lifted by 600.
    if (inputHeight > computerHeihgt / 4) {
      super.onMeasure(wIDthMeasureSpec, MeasureSpec.makeMeasureSpec(computerHeihgt, MeasureSpec.EXACTLY));
      // The cast needs adjustVIEw to carry FrameLayout.LayoutParams, so it must be a child of this
      // layout.
      LayoutParams params = (LayoutParams) adjustVIEw.getLayoutParams();
      params.bottomMargin = inputHeight;
    } else {
      super.onMeasure(wIDthMeasureSpec, heightmeasureSpec);
      LayoutParams params = (LayoutParams) adjustVIEw.getLayoutParams();
      params.bottomMargin = 0;
    }
  }

  public void setoninputVIEwVisibleListener(OninputVIEwVisibleListener oninputVIEwVisibleListener) {
    this.oninputVIEwVisibleListener = oninputVIEwVisibleListener;
  }

  public interface OninputVIEwVisibleListener {
    void onShowinputVIEw();

    void onHIDeinputVIEw();
  }
}
