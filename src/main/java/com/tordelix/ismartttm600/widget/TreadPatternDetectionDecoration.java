/*
 * Draws a vehicle diagram with a status icon per tyre over a RecyclerView of tread readings, and
 * adds spacing around its first four items. getItemOffsets runs during layout, sets the margins
 * and records in isSix whether the adapter holds six entries. onDraw then uses that flag to pick
 * the diagram and its proportions, places the diagram over the first attached child and calls
 * drawTread once for each of four wheel slots, passing the diagram's bounds. drawTread compares
 * each entity's depths with the adapter mode's danger and warning thresholds, then draws the
 * matching icon scaled to fixed fractions of those bounds.
 */
package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.adapter.TreadPatternDetectionAdapter;
import com.tordelix.ismartttm600.entity.ModeEntity;
import com.tordelix.ismartttm600.entity.TreadPatternDetectionEntity;
import com.tordelix.ismartttm600.utils.SystemUtil;

public class TreadPatternDetectionDecoration extends RecyclerView.ItemDecoration {

  private Context context;

  public TreadPatternDetectionDecoration(Context context) {
    this.context = context;
  }

  /**
   * Set from the adapter size in getItemOffsets and read by onDraw and drawTread; it stays false
   * until a layout pass has seen a matching adapter.
   */
  private boolean isSix = false;

  /**
   * Holds whichever diagram onDraw chose last; drawTread skips drawing while it is null, so onDraw
   * must assign it before the drawTread calls.
   */
  private Bitmap centerBitmap;

  /**
   * Each diagram is decoded once, on first use in onDraw, and reused on later frames.
   */
  private Bitmap firstBitmap4;
  private Bitmap firstBitmap6;

  private Paint mPaint;

  /**
   * Pixel margins computed once per instance; getItemOffsets applies them, and onDraw enlarges the
   * diagram by half of left plus right.
   */
  private int decorationTop = SystemUtil.dp2px(10.0F);
  private int decorationRight =SystemUtil.dp2px(5.0F);
  private int decorationLeft = SystemUtil.dp2px(5.0F);

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    // Any other adapter gets no drawing, since the tyre data comes from
    // TreadPatternDetectionAdapter.
    if (!(parent.getAdapter() instanceof TreadPatternDetectionAdapter)) return;

    // Created on first draw and reused across frames, with no custom settings.
    if (mPaint == null)
      mPaint = new Paint();

    TreadPatternDetectionAdapter detectionAdapter = (TreadPatternDetectionAdapter) parent.getAdapter();

    int childCount = parent.getChildCount();

    // Only index 0 among the currently attached children is used, which is the first item on
    // screen and not necessarily adapter position 0.
    for (int i = 0; i < childCount; i++) {
      boolean isFirst = i == 0;

      if (isFirst) { // 只在第一个子项上绘制
        View child = parent.getChildAt(i);
        int height = child.getBottom() - child.getTop();

        if (isSix) {
          if (firstBitmap6 == null)
            firstBitmap6 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_tread_pattern_decoration_6);
          centerBitmap = firstBitmap6;
        } else {
          if (firstBitmap4 == null)
            firstBitmap4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_tread_pattern_decoration);
          centerBitmap = firstBitmap4;
        }

        int bitmapTop = 0;
        // The diagram's top sits below the child's top by a fraction of its height: 181/358 for
        // six tyres and 3/5 for four, so a 200 px child in four-tyre mode gives top + 120.
        if (isSix)
          bitmapTop = child.getTop() + height * 181/358;
        else
          bitmapTop = child.getTop() + height * 3/5;

        // The child's right edge minus half its width is its horizontal middle, e.g. left 0 and
        // right 400 gives 200. The diagram is one child width plus half the side margins wide, and
        // one child height plus the same amount tall, so it extends past the child.
        int bitmapLeft = child.getRight() - child.getWidth() * 1/2;
        int bitmapRight = bitmapLeft + child.getWidth() + (decorationLeft + decorationRight) / 2;
        int bitmapBottom = bitmapTop + child.getHeight() + (decorationLeft + decorationRight) / 2;
        c.drawBitmap(centerBitmap, null,
            new Rect(bitmapLeft, bitmapTop, bitmapRight, bitmapBottom), mPaint);


        // These bounds are the frame from which drawTread measures every tyre icon position.
        float centerBitmapLeft = bitmapLeft;
        float centerBitmapTop = bitmapTop;
        float centerBitmapRight = bitmapRight;
        float centerBitmapBottom = bitmapBottom;
        // 绘制轮胎
        drawTread(c, 0, detectionAdapter, child,
            centerBitmapLeft, centerBitmapTop, centerBitmapRight, centerBitmapBottom);
        drawTread(c, 1, detectionAdapter, child,
            centerBitmapLeft, centerBitmapTop, centerBitmapRight, centerBitmapBottom);
        drawTread(c, 2, detectionAdapter, child,
            centerBitmapLeft, centerBitmapTop, centerBitmapRight, centerBitmapBottom);
        drawTread(c, 3, detectionAdapter, child,
            centerBitmapLeft, centerBitmapTop, centerBitmapRight, centerBitmapBottom);
      }
    }
  }

  /**
   * Maps a wheel slot to adapter entries and draws its icon inside the given frame. With four
   * tyres, slot n reads entity n. With six, slots 0 and 1 read entities 0 and 1, slot 2 reads
   * entity 3 plus entity 2 as a second tyre, and slot 3 reads entities 4 and 5, so each rear slot
   * draws a pair of icons.
   */
  private void drawTread(Canvas c, int index, TreadPatternDetectionAdapter adapter, View view,
      float centerBitmapLeft,
      float centerBitmapTop,
      float centerBitmapRight,
      float centerBitmapBottom
  ) {
    ModeEntity mode = adapter.detectionMode;

    // Slots 0 and 1 are front positions and 2 and 3 are rear; this choice selects both the icon
    // family and the size ratios below.
    boolean isFront = index < 2;

    TreadPatternDetectionEntity entity = null;
    TreadPatternDetectionEntity entity2 = null;
    if (isSix) {
        if (!isFront) {
            if (index == 2) {
                entity = adapter.getEntity(index + 1);
                entity2 = adapter.getEntity(index);
            } else {
                entity = adapter.getEntity(index + 1);
                entity2 = adapter.getEntity(index + 2);
            }
        } else {
            entity = adapter.getEntity(index);
        }
    } else
      entity = adapter.getEntity(index);


    // If the primary entity, the mode or the diagram is missing, the call ends before anything is
    // drawn, and the second tyre is skipped too.
    if (entity == null || view == null || mode == null || centerBitmap == null)
      return;

    Context context = view.getContext();

    int treadLayoutWidth = (int) (centerBitmapRight - centerBitmapLeft);// 框体宽度
    int treadLayoutHeight = (int) (centerBitmapBottom - centerBitmapTop);// 框体高度

    float[] depths = entity.patternData;
    if (depths != null && depths.length != 0) {
      // 花纹数据是否低于危险/警告阈值
      boolean dangerLow = false;
      boolean warningLow = false;

      // The scan stops at the first depth below the danger threshold; warningLow is set by any
      // earlier depth below the warning threshold. For example, with danger 1.6 and warning 3.0,
      // depths {4, 2.5, 1.2} set both flags and give a danger icon.
      for (float f : depths) {
        if (f < mode.getDanger()) {
          dangerLow = true;
          break;
        }

        if (f < mode.getWarning()) {
          warningLow = true;
        }
      }

      // 选择所要绘制的图标
      boolean right = entity.isRight;
      int treadRes;
      // The side comes from the entity's isRight flag rather than from the slot; danger takes
      // priority over warning, and warning over normal.
      if (isFront)
        treadRes = right?(dangerLow?R.drawable.icon_danger_tread_rf:warningLow?R.drawable.icon_warning_tread_rf:R.drawable.icon_normal_tread_rf):(
                dangerLow?R.drawable.icon_danger_tread_lf:warningLow?R.drawable.icon_warning_tread_lf:R.drawable.icon_normal_tread_lf
        );
      else
        treadRes = right?(
                dangerLow?R.drawable.icon_danger_tread_rr:warningLow?R.drawable.icon_warning_tread_rr:R.drawable.icon_normal_tread_rr
        ):(
            dangerLow?R.drawable.icon_danger_tread_lr:warningLow?R.drawable.icon_warning_tread_lr:R.drawable.icon_normal_tread_lr
        );

      // 计算轮胎图标的尺寸和位置
      int treadWidth;
      int treadHeight;
      int offsetLeftToLine;// 轮胎图标距离框体左右边线的距离
      int offsetTopToLine;// 轮胎图标距离框体上下边线的距离
      float targetRight;
      float targetTop;

      // Sizes and insets are integer fractions of the frame, multiplied before dividing. For four
      // tyres, a 950 by 554 frame gives a front icon 60 by 116 that sits 316 in from the side and
      // 128 down from the top.
      if (isFront) {
    	  if (isSix){
    	        targetRight = 0;
    	        treadWidth = treadLayoutWidth*24/361;
    	        treadHeight = treadLayoutHeight*48/211;
    	        offsetLeftToLine = treadLayoutWidth*120/361;
    	        offsetTopToLine = treadLayoutHeight*48/211;

    	        targetTop = centerBitmapTop + offsetTopToLine;
    	 }else{
    	        targetRight = 0;
    	        treadWidth = treadLayoutWidth*30/475;
    	        treadHeight = treadLayoutHeight*58/277;
    	        offsetLeftToLine = treadLayoutWidth*158/475;
    	        offsetTopToLine = treadLayoutHeight*64/277;

    	        targetTop = centerBitmapTop + offsetTopToLine;
    	    }
      } else {
    	  // Rear icons leave targetTop at 0 so it is measured from the bottom edge later; the same
    	  // 950 by 554 four-tyre frame gives 114 by 154, inset 184 from the side, with its top at
    	  // frame top + 324.
    	  if (isSix) {
    	        treadWidth = treadLayoutWidth*45/361;
    	        treadHeight = treadLayoutHeight*82/211;
    	        offsetLeftToLine = treadLayoutWidth*30/361;
    	        offsetTopToLine = treadLayoutHeight*23/211;

    	        targetTop = 0;
    	 }else{
    	        treadWidth = treadLayoutWidth*57/475;
    	        treadHeight = treadLayoutHeight*77/277;
    	        offsetLeftToLine = treadLayoutWidth*92/475;
    	        offsetTopToLine = treadLayoutHeight*38/277;

    	        targetTop = 0;
    	    }
      }
      float targetLeft;
      // A tenth of the icon width, used as overlap when a six-tyre rear icon is shifted one width
      // toward the centre.
      float offsetWidth = treadWidth * 1/10.0F;
      // Right icons are measured in from the frame's right edge and left icons from its left edge;
      // in six-tyre rear slots the primary entity moves one icon width inward, less offsetWidth.
      if (right) {
        if (isSix) {
          if (isFront) {
            targetRight = centerBitmapLeft + treadLayoutWidth - offsetLeftToLine;

            targetLeft = targetRight - treadWidth;
          } else {
            targetLeft = centerBitmapLeft + treadLayoutWidth - offsetLeftToLine - treadWidth - treadWidth + offsetWidth;
          }
        } else {
          targetRight = centerBitmapRight - offsetLeftToLine;

          targetLeft = targetRight - treadWidth;
        }
      } else {
        if (isSix && !isFront)
          targetLeft = centerBitmapLeft + offsetLeftToLine + treadWidth - offsetWidth;
        else
          targetLeft = centerBitmapLeft + offsetLeftToLine;
      }

      // 绘制
      Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), treadRes);
      // 未定位的图标靠框体底部放置
      if (targetTop == 0)
        targetTop = centerBitmapTop + treadLayoutHeight - offsetTopToLine - treadHeight;
      // Tread icons are decoded from resources on each call and stretched into the rectangle, with
      // the float bounds truncated to ints.
      c.drawBitmap(bitmap, null,
              new Rect((int)targetLeft, (int)targetTop, (int)(targetLeft + treadWidth), (int)(targetTop + treadHeight)), mPaint);
    }

    // The second rear tyre in six-tyre mode uses its own side inset and is always bottom-aligned,
    // at the outer position beside the primary icon drawn one width further in.
    if (isSix && entity2 != null) {
      // A 722 by 422 frame gives a 90 by 164 icon, inset 64 from the side and 46 from the bottom.
      int treadWidth = treadLayoutWidth*45/361;
      int treadHeight = treadLayoutHeight*82/211;
      int offsetLeftToLine = treadLayoutWidth*32/361;
      int offsetTopToLine = treadLayoutHeight*23/211;

      float[] depths2 = entity2.patternData;
      if (depths2 != null && depths2.length != 0) {
        // 花纹数据是否低于危险/警告阈值
        boolean dangerLow2 = false;
        boolean warningLow2 = false;

        // Same threshold scan as for the primary entity, applied to this tyre's own depths.
        for (float f : depths2) {
          if (f < mode.getDanger()) {
            dangerLow2 = true;
            break;
          }

          if (f < mode.getWarning()) {
            warningLow2 = true;
          }
        }

        // 选择所要绘制的图标
        boolean right = entity2.isRight;
        int treadRes;
        // Only rear icons are possible here, with the side taken from entity2.isRight.
        treadRes = right?(
                dangerLow2?R.drawable.icon_danger_tread_rr:warningLow2?R.drawable.icon_warning_tread_rr:R.drawable.icon_normal_tread_rr
        ):(
                dangerLow2?R.drawable.icon_danger_tread_lr:warningLow2?R.drawable.icon_warning_tread_lr:R.drawable.icon_normal_tread_lr
        );

        float targetLeft, targetTop;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), treadRes);

        if (right)
          targetLeft = centerBitmapLeft + treadLayoutWidth - offsetLeftToLine - treadWidth;
        else
          targetLeft = centerBitmapLeft + offsetLeftToLine;

        targetTop = centerBitmapTop + treadLayoutHeight - treadHeight - offsetTopToLine;

        c.drawBitmap(bitmap, null,
                new Rect((int)targetLeft, (int)targetTop, (int)(targetLeft + treadWidth), (int)(targetTop + treadHeight)), mPaint);
      }
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // For a view that is being removed, pos is NO_POSITION, which matches no case below and adds
    // no offset.
    int pos = parent.getChildAdapterPosition(view);

    if (!(parent.getAdapter() instanceof TreadPatternDetectionAdapter)) return;
    TreadPatternDetectionAdapter detectionAdapter = (TreadPatternDetectionAdapter) parent.getAdapter();
    // Recomputed on every call, so a change in list size takes effect at the next layout;
    // RecyclerView lays out children before it draws, so onDraw reads the updated value.
    isSix = detectionAdapter.dataList.size() == 6;

    boolean top = false;
    boolean right = false;
    boolean left = false;

    // Only positions 0 to 3 get margins: 0 right, 1 left, 2 top and right, 3 top and left. Later
    // items get nothing from here.
    switch (pos) {
      case 0: // 右
        top = false;
        right = true;
        left = false;
        break;
      case 1:// 左
        top = false;
        right = false;
        left = true;
        break;
      case 2: // 上右
        top = true;
        right = true;
        left = false;
        break;
      case 3: // 上左
        top = true;
        right = false;
        left = true;
        break;
    }

    if (top) outRect.top = decorationTop;
    if (right) outRect.right = decorationRight;
    if (left) outRect.left = decorationLeft;
  }

  /**
   * 将bitmap进行缩放
   *
   * @param dst_w  期望的目标宽度
   * @param dst_h  期望的目标高度
   */
  public Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
    int src_w = bitmap.getWidth();
    int src_h = bitmap.getHeight();
    // A zero target dimension is replaced by the other one, which gives a square; a 100 by 50
    // source with dst_w 0 and dst_h 40 scales by 0.4 and 0.8 to 40 by 40.
    float scale_w = ((float) (dst_w == 0 ? dst_h : dst_w)) / src_w;
    float scale_h = ((float) (dst_h == 0 ? dst_w : dst_h)) / src_h;
    Matrix matrix = new Matrix();
    matrix.postScale(scale_w, scale_h);
    // Returns a new bitmap scaled by the matrix with filtering; the source bitmap is not recycled
    // here.
    return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
  }
}
