/*
 * Draws one side of a tyre: a tread image and one marker per depth value. Each depth is sorted
 * into danger (below dangerDepth), warning (below warningDepth) or normal, and that level picks
 * the groove icon, the box colour and the dot colours. For each depth, onDraw places a groove icon
 * over the tread, a rounded box with the depth text near the outer edge, a dot on the groove and a
 * dot by the box, and a gradient dashed line between the two dots. The text shrinks until the box
 * clears the tread image. Shown values count up from zero: each draw raises a shared ratio by 0.03
 * and invalidates until the ratio reaches 1, and setRestCanChangeNumber restarts the count.
 * setRight picks the side and decodes the tread image.
 */
package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.utils.SystemUtil;
import com.tordelix.ismartttm600.utils.UnitTranslationUtil;

public class TreadInfoView extends View{

  private boolean isRight = false;
  /**
   * Drawable id of the tread image, set through setImg.
   */
  private int img;
  /**
   * Cached decoded images, reused across draws until setRight changes side.
   */
  private Bitmap tyreBitmap, normalBitmap, warningBitmap, dangerBitmap;
  private Paint mPaint = new Paint();
  private Paint dashedPaint = new Paint();
  private Paint textPaint = new Paint();
  private Paint textErrorPaint = new Paint();
  private Paint roundRectPaint = new Paint();
  private Paint circlePaint = new Paint();
  /**
   * One value per groove, kept by reference. A null array draws only the tread image. An empty
   * array also draws a tip text.
   */
  private float[] depths;
  //深度警戒值和危险值
  private float warningDepth = 7f, dangerDepth = 4f;

  private final float IMG_WIDTH_RATIO = 0.39f;//图片的宽度占整个控件百分比
  private final float INSIDE_WIDTH_RATIO = 0.40f;//图标距离View内侧的宽度占整个控件平分逼

  private final float ROUND_RECT_RADIUS = SystemUtil.dp2px(8);//深度button的角度
  private final float DASH_LINE_AND_TEXT_MARGIN = SystemUtil.dp2px(5);//虚线距离深度button的距离

  private final float dangerAndWarningRadius = SystemUtil.dp2px(2.5f);//告警图标圆的半径
  private final float normalRadius = SystemUtil.dp2px(1);//正常图标圆的半径

  private final float dangerAndWarningCircleStrokeWidth = SystemUtil.dp2px(2.5f);//告警图标圆环的宽度
  private final float normalCircleStrokeWidth = SystemUtil.dp2px(1);//普通图标圆环的宽度

  private final float lineDashWidth = SystemUtil.dp2px(5);//虚线的宽度和距离

  /**
   * The paints get their fixed settings here. Colours and sizes that depend on a depth are set for
   * each draw in onDraw.
   */
  public TreadInfoView(Context context, AttributeSet attrs, int defStyleAttr){
    super(context, attrs, defStyleAttr);
    initBitmap();
    initPaint();
  }

  public TreadInfoView(Context context){
    this(context, null);
  }

  public TreadInfoView(Context context, AttributeSet attrs){
    this(context, attrs, 0);
  }

  private void initBitmap(){
    // The tread image is decoded only while none is held; setRight drops it when the side changes.
    if (tyreBitmap == null){
      tyreBitmap = BitmapFactory.decodeResource(getResources(), img);
    }
  }

  private void initPaint() {
    mPaint.setAntiAlias(true);
    mPaint.setStyle(Paint.Style.STROKE);

    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setFakeBoldText(true);//粗体

    textErrorPaint.setAntiAlias(true);
    textErrorPaint.setStyle(Paint.Style.FILL);
    textErrorPaint.setFakeBoldText(true);//粗体
    textErrorPaint.setTextSize(30);
    textErrorPaint.setColor(ContextCompat.getColor(getContext(), R.color.red));

    roundRectPaint.setAntiAlias(true);
    roundRectPaint.setStyle(Paint.Style.FILL);

    circlePaint.setStyle(Paint.Style.STROKE);
    circlePaint.setAntiAlias(true);

    dashedPaint.setAntiAlias(true);
    dashedPaint.setStyle(Paint.Style.STROKE);
  }


  /**
   * Each level's icon is decoded once, using the side set at that moment, and again after a side
   * change.
   */
  private void initDepthBitmap(boolean isDanger, boolean isWarning){
    if (isDanger){
      if (dangerBitmap == null){
        int img = isRight ?R.drawable.icon_tread_line_right_danger: R.drawable.icon_tread_line_left_danger;
        dangerBitmap = BitmapFactory.decodeResource(getResources(), img);
      }
    }else {
      if (isWarning){
        if (warningBitmap == null){
          int img = isRight ?R.drawable.icon_tread_line_right_warning : R.drawable.icon_tread_line_left_warning;
          warningBitmap = BitmapFactory.decodeResource(getResources(), img);
        }
      }else{
        if (normalBitmap == null){
          int img = isRight ?R.drawable.icon_tread_line_right_normal : R.drawable.icon_tread_line_left_normal;
          normalBitmap = BitmapFactory.decodeResource(getResources(), img);
        }
      }
    }
  }

  /**
   * With a step of 0.03, a count restarted at 0 reaches the clamp at 1 after about 34 steps, so
   * the animation lasts about 35 frames.
   */
  private float numberChangeRatio = 0.03f;//数字变化的速度
  private float numberChangeRatioCount = 0.03f;//数字变化的实时比例

  @Override
  protected void onDraw(Canvas canvas){
    super.onDraw(canvas);
    float paddingTop = getPaddingTop();
    //计算数组个数
    int length = 0;
    boolean isNullDepth = false;
    if (depths != null){
      length = depths.length;
      isNullDepth = length == 0;
    }
    //计算几何尺寸
    float insideWidth = INSIDE_WIDTH_RATIO * getWidth();//图标距离外侧的距离
    // Tread image width: 40% of the view plus 1% and the paddings are removed, and 3/5 of the rest
    // is used. For example, a 1000px view with no padding gives (1000 - 400 - 10) * 3/5 = 354.
    float width = (getWidth() - insideWidth - (getWidth() * 0.01f) - getPaddingEnd()-getPaddingStart())*3/5;
    float height = getHeight();//控件的高度
    float topPadding = height * 3 / 100;
    float leftPadding = width * 2 / 10;
    int textPadding = getWidth() * 2 / 100;
    int buttonWidthPadding = getWidth() * 2 / 100;

    //单位高度
    int unitNum = length + 1;//间距的个数
    // At least 5 slots are used, so a few depths do not stretch across the whole image.
    if (unitNum < 5) {
      unitNum = 5;
    }
    // The usable span is 55% of the image width (minus 20% and 25%). For example, 354 * 0.55 / 5
    // gives about 38.9 per slot.
    float unitWidth = (width - leftPadding - 20 * width / 80) / unitNum;//整个path的间距平均分成的块数

    // 居中的间隔
    float center = 0;
    // Empty slots are split evenly on both sides. For example, 2 depths with 5 slots give an
    // offset of (4 - 2) / 2 = 1 slot.
    if (unitNum - 1 > length) {
      center = (unitNum - 1 - length) / 2f * unitWidth;
    }
    // Height of one row. For example, 3 depths on a 400px view give rows of 100px.
    float ph = height / (length + 1);
    float space = getMeasuredWidth() * (line + 1) * 100f / 558;
    float left = 0f;
    // start x of the depth icons; for the right side it is set inside the loop
    float iconLeft = 0f;
    // On the right side the image is offset from the start edge. On the left side it ends the same
    // offset before the end edge.
    if (isRight) {
      left = space + getPaddingStart();
    } else {
      left = getWidth() - getPaddingEnd() - space - width;
      iconLeft = left + center;
    }
    Rect pathRect = new Rect((int)left, (int)paddingTop, (int)(left+width), (int)(paddingTop+height));
    // The tread image is stretched to the full tread width and the full view height, from the top
    // padding down.
    canvas.drawBitmap(tyreBitmap, null, pathRect, mPaint);
    // The starting text size is 1/12 of the content height, but never more than half a row, so
    // boxes in neighbouring rows do not start out overlapping.
    float textSize = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop())/12f;
    if (ph/2 < textSize){
      textSize = ph/2;
    }
    Rect textRect = new Rect();
    for (int i = 0; i < length; i++) {
      float depth = depths[i];
      boolean isDanger = false, isWarning = false;
      if (depth < dangerDepth){
        isDanger = true;
      }else {
        if (depth < warningDepth){
          isWarning = true;
        }
      }
      initDepthBitmap(isDanger, isWarning);
      Bitmap bitmap;
      float circleRadius;
      int borderColor, fillColor, circleColor;
      float borderStrokeWidthSetting;
      if (isDanger){
        bitmap = dangerBitmap;
        circleRadius = dangerAndWarningRadius;
        borderStrokeWidthSetting = dangerAndWarningCircleStrokeWidth;
        borderColor = R.color.red;
        fillColor = R.color.color_danger_circle_pattern;
        circleColor = R.color.color_danger_circle_text;
      }else {
        if (isWarning){
          bitmap = warningBitmap;
          circleRadius = dangerAndWarningRadius;
          borderStrokeWidthSetting = dangerAndWarningCircleStrokeWidth;
          borderColor = R.color.orange;
          fillColor = R.color.color_warning_circle_pattern;
          circleColor = R.color.color_warning_circle_text;
        }else{
          bitmap = normalBitmap;
          circleRadius = normalRadius;
          borderStrokeWidthSetting = normalCircleStrokeWidth;
          borderColor = R.color.bg_pattern_info_item_depth;
          fillColor = R.color.color_normal_circle_pattern;
          circleColor = R.color.color_normal_circle_text;
        }
      }
      // The box uses the level's border colour as its fill.
      roundRectPaint.setColor(ContextCompat.getColor(getContext(), borderColor));
      textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
      textPaint.setTextSize(textSize);
      // The last step can go past 1, so the ratio is clamped before it scales the value.
      if (numberChangeRatioCount > 1){
        numberChangeRatioCount = 1;
      }
      float roundRectLeft, roundRectTop, roundRectRight, roundRectBottom,
              textX, textY, circleX, leftCircleX, circleY, rightCircleX;
      roundRectLeft = roundRectTop = roundRectRight = roundRectBottom
              = textX = textY = circleX = leftCircleX = circleY = rightCircleX =0f;
      StringBuilder stringBuilder = new StringBuilder();
      String dw = "mm";
      int dwRelyLength = 0;
      // Units 1 to 4 get an inch suffix and a length of 12. Any other unit gets mm and a length of
      // 6.
      if (unit == 1 || unit == 2 || unit == 3 || unit == 4){
        dwRelyLength = 12;
        dw = " inch";
      }else{
        dwRelyLength = 6;
        dw = "mm";
      }
      // The value is scaled by the animation ratio, so it counts up from 0 to the real depth.
      stringBuilder.append(UnitTranslationUtil.INSTANCE.getDeepString(unit, depth * numberChangeRatioCount)+dw);
      // Shorter strings are padded with '0' up to the fixed length, so every box is sized for the
      // same character count. For example, "3.5mm" gains one '0'. The padding is stripped again
      // before drawing.
      int dwLength = dwRelyLength - stringBuilder.length();
      for (int j = 0; j < dwLength; j++) {
        stringBuilder.append("0");
      }
      textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), textRect);
      float textHeight = textRect.bottom - textRect.top;
      int textWidth = getTextWidth(textPaint, stringBuilder.toString());
      if (isRight){
        // iconLeft is set only on the first right-side depth and then reused for the rest.
        if (iconLeft == 0){
          iconLeft = left + leftPadding + center;
        }
        // Shrinks the text by 1 until the box sits at least 5dp to the right of the tread image, or
        // the text is down to 1px where the image leaves no room. A value of 0 for roundRectLeft
        // means "does not fit yet".
        while (roundRectLeft == 0){
          textWidth = getTextWidth(textPaint, stringBuilder.toString());
          // On the right side the text is aligned to the right edge, inside the paddings.
          textX = getWidth() - textWidth - getPaddingEnd() - textPadding - buttonWidthPadding;
          // Right-side rows count up from the bottom. For example, with a height of 400, 3 depths
          // and no padding, depth 0 sits at y = 300, while on the left side it sits at 100.
          circleY = getPaddingTop() + height - getPaddingBottom() - (i + 1) * ph;
          // The baseline is shifted so the text bounds are centred on circleY.
          textY = circleY - textRect.bottom + textHeight / 2;

          roundRectLeft = textX - textPadding;
          if (roundRectLeft - SystemUtil.dp2px(5) <= left + width && textPaint.getTextSize() > 1){
            textPaint.setTextSize(textPaint.getTextSize() - 1);
            roundRectLeft = 0f;
            textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), textRect);
            textHeight = textRect.bottom - textRect.top;
          }
        }
        roundRectRight = textWidth + roundRectLeft + textPadding * 2;
      }else{
        float txLeftMargin = 0f;
        float easyMargin = SystemUtil.dp2px(5);
        // Same shrink loop for the left side: the box must end 5dp before the tread image starts,
        // or the text is down to 1px.
        while (roundRectRight == 0f){
          textWidth = getTextWidth(textPaint, stringBuilder.toString());
          textX = getPaddingStart() + textPadding + buttonWidthPadding + txLeftMargin;
          circleY = getPaddingTop() + (i + 1) * ph;
          textY = circleY - textRect.bottom + textHeight / 2;

          roundRectLeft = getPaddingStart() + buttonWidthPadding + txLeftMargin;
          roundRectRight = roundRectLeft + textWidth + textPadding * 2;
          if (roundRectRight + easyMargin >= left && textPaint.getTextSize() > 1){
            textPaint.setTextSize(textPaint.getTextSize() - 1);
            roundRectRight = roundRectLeft = 0f;

            textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), textRect);
            textHeight = textRect.bottom - textRect.top;
          }
        }
      }
      // The box reaches textPadding above and below the text's half height around circleY.
      roundRectTop = circleY - textPadding - textHeight / 2;
      roundRectBottom = circleY + textHeight / 2 + textPadding;
      //根据深度的position 画图标
      float bmTop = paddingTop + topPadding;
      float bmBottom = paddingTop + height;
      // A factor that rises toward the middle depth and falls toward both ends. For example, 3
      // depths give 0.5, 1 and 0.5. It sets how far the groove dot moves inside its icon.
      float circleCount = (i + 1) * 2f / (length + 1f);
      if (circleCount > 1){
        circleCount = 2-circleCount;
      }
      Rect drawRect;

      // Each icon spans two slots, so neighbouring icons overlap by one slot.
      int cellWidth = (int) (unitWidth*2);
      if (isRight) {
        circleX = iconLeft + (i + 1) * unitWidth;
        drawRect = new Rect((int)circleX, (int)bmTop, (int)(circleX+cellWidth), (int)(bmBottom-topPadding));
        // For example, a factor of 1 puts the dot one full cell plus the radius past the icon's
        // left edge, and a factor of 0.5 puts it at 0.5 + 0.5 * 0.4 = 0.7 cell.
        circleX = circleX + circleRadius + cellWidth * circleCount + (1-circleCount) * cellWidth * 2/5;

        //绘制图片
        canvas.drawBitmap(bitmap, null, drawRect, mPaint);
        //绘制字体框背景
        canvas.drawRoundRect(roundRectLeft, roundRectTop, roundRectRight, roundRectBottom, ROUND_RECT_RADIUS, ROUND_RECT_RADIUS, roundRectPaint);
        //绘制字体
        String s = stringBuilder.toString();
        float preS = 0;
        // Only the padding zeros are stripped, because the formatted text ends in the unit
        // letters. Half a '0' width is added to x for each one removed, which centres the shorter
        // text in the box.
        while (s.endsWith("0")){
          s = s.substring(0, s.length()-1);
          preS = preS + getTextWidth(textPaint, "0") / 2f;
        }
        canvas.drawText(s, textX+preS, textY, textPaint);
        //绘制提示的圆点
        circlePaint.setColor(ContextCompat.getColor(getContext(), fillColor));
        circlePaint.setStrokeWidth(borderStrokeWidthSetting);
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        //绘制值的圆点
        circlePaint.setColor(ContextCompat.getColor(getContext(), circleColor));
        // On the right side the value dot sits left of the box, with the margin and the radius in
        // between.
        leftCircleX = roundRectLeft - DASH_LINE_AND_TEXT_MARGIN - circleRadius;
        canvas.drawCircle(leftCircleX, circleY, circleRadius, circlePaint);
      }else{
        circleX = iconLeft + (i + 1) * unitWidth;
        drawRect = new Rect((int)circleX, (int)bmTop, (int)(circleX+cellWidth), (int)(bmBottom-topPadding));
        // For example, a factor of 1 gives radius - 0.1 cell, and a factor of 0.5 gives 0.4 - 0.3
        // = 0.1 cell past the icon's left edge.
        circleX = circleX + circleRadius + (1 - (circleCount + 0.1f)) * cellWidth - (1 - circleCount) * cellWidth * 3 / 5;

        canvas.drawBitmap(bitmap, null, drawRect, mPaint);
        canvas.drawRoundRect(roundRectLeft, roundRectTop, roundRectRight, roundRectBottom, ROUND_RECT_RADIUS, ROUND_RECT_RADIUS, roundRectPaint);
        String s = stringBuilder.toString();
        float preS = 0;
        while (s.endsWith("0")){
          s = s.substring(0, s.length()-1);
          preS = preS + getTextWidth(textPaint, "0") / 2f;
        }
        canvas.drawText(s, textX+preS, textY, textPaint);
        //绘制提示的圆点
        circlePaint.setColor(ContextCompat.getColor(getContext(), fillColor));
        circlePaint.setStrokeWidth(borderStrokeWidthSetting);
        canvas.drawCircle(circleX, circleY, circleRadius, circlePaint);
        //绘制值的圆点
        circlePaint.setColor(ContextCompat.getColor(getContext(), circleColor));
        // On the left side the value dot sits right of the box.
        leftCircleX = roundRectRight + DASH_LINE_AND_TEXT_MARGIN + circleRadius;
        canvas.drawCircle(leftCircleX, circleY, circleRadius, circlePaint);
      }

      dashedPaint.setStrokeWidth(borderStrokeWidthSetting);
      dashedPaint.setColor(Color.RED);
      // Dashes and gaps have the same length, and the pattern starts 50px into its cycle.
      DashPathEffect effects = new DashPathEffect(new float[] { lineDashWidth, lineDashWidth }, 50);
      dashedPaint.setPathEffect(effects);
      Path path = new Path();
      float px1 = 0;
      float px2 = 0;
      if (isRight){
        // The line runs between the facing edges of the two dots, not between their centres.
        px1 = circleX + circleRadius;
        px2 = leftCircleX - circleRadius;
      }else{
        px1 = circleX - circleRadius;
        px2 = leftCircleX + circleRadius;
      }

      path.moveTo(px1, circleY);
      path.lineTo(px2, circleY);
      // The first half of the line is plain fill colour, and it then blends to the value dot's
      // colour at its end.
      Shader mShader = new LinearGradient(px1, circleY, px2, circleY,
              new int[] { ContextCompat.getColor(getContext(), fillColor), ContextCompat.getColor(getContext(), circleColor) }, new float[]{ 0.5f,1 },
              Shader.TileMode.CLAMP);//一个材质打有色的效果
      dashedPaint.setShader(mShader);
      canvas.drawPath(path, dashedPaint);
    }

    if (isNullDepth){
      //绘制提示信息
      String tips = getContext().getString(R.string.nullS);
      // Shrinks the tip until it is narrower than 70% of the free side, or down to 1px where there
      // is no free side. The smaller size stays on textErrorPaint for later draws.
      while (true){
        float tipsWidth = getTextWidth(textErrorPaint, tips);
        float canInWidth = (getWidth() - getPaddingStart() - getPaddingEnd());
        float leftSpace = 0, tipsX = 0, tipsY = 0;
        if (isRight){
          // The tip is centred in the free space outside the tread image: to its right for the
          // right side, and to its left otherwise.
          leftSpace = canInWidth - left - width;
          tipsX = (left + width + leftSpace / 2.f) - tipsWidth / 2f;
        }else{
          leftSpace = left - getPaddingStart();
          tipsX = leftSpace / 2f - tipsWidth / 2f;
        }
        // The baseline is set half a text size above the middle of the view.
        tipsY =paddingTop + height / 2 - textErrorPaint.getTextSize() / 2;
        if (tipsWidth < leftSpace * 7 / 10 || textErrorPaint.getTextSize() <= 1){
          canvas.drawText(tips, tipsX, tipsY, textErrorPaint);
          break;
        }else{
          textErrorPaint.setTextSize(textErrorPaint.getTextSize() - 1);
        }
      }
    }
    //绘制最后填充内容的百分比
    if (numberChangeRatioCount < 1 && depths != null && depths.length > 0){
      numberChangeRatioCount = numberChangeRatioCount + numberChangeRatio;
      invalidate();
    }
  }

  public void setRestCanChangeNumber(){
    // No redraw is requested here, so the count restarts on the next draw, for example one
    // triggered by setDepths.
    numberChangeRatioCount = 0.f;
  }

  private void setImg(int img) {
    this.img = img;
    initBitmap();
  }

  //whether this view shows the right side
  public boolean isRight(){
    return isRight;
  }

  //switch between the left and right tread image
  public void setRight(boolean isRight) {
    // On a side change, every cached image is dropped, so the next decode uses the new side's
    // drawables.
    if (this.isRight != isRight) tyreBitmap = normalBitmap = warningBitmap = dangerBitmap = null;
    this.isRight = isRight;
    int id = isRight ? R.drawable.main_tread_right : R.drawable.main_tread_left;
    setImg(id);
    invalidate();
  }

  private Bitmap scaleBitmap(Bitmap src, float scaling){
    if (src == null)
      return null;

    // Save the reference
    Bitmap unscaledBitmap = src;

    int unscaledHeight = unscaledBitmap.getHeight();
    int unscaledWidth  = unscaledBitmap.getWidth();

    // Create the matrix to scale with
    Matrix scaler = new Matrix();
    scaler.postScale(scaling, scaling);

    Bitmap strokedBitmap = Bitmap.createBitmap(
            unscaledBitmap,
            0,
            0,
            unscaledWidth,
            unscaledHeight,
            scaler,
            false
    );

    // Now manually free the unscaled bitmap, since the caller won't
    if (strokedBitmap != unscaledBitmap && !unscaledBitmap.isRecycled()) {
      unscaledBitmap.recycle();
    }

    return strokedBitmap;
  }

  private Bitmap scaleBitmap(Bitmap bitmap, int width, int height){ if (bitmap == null)
    return null;
    // Save the reference
    Bitmap unscaledBitmap = bitmap;
    Bitmap strokedBitmap = Bitmap.createBitmap(
            unscaledBitmap,
            0,
            0,
            width,
            height,
            new Matrix(),
            false
    );

    // Now manually free the unscaled bitmap, since the caller won't
    if (strokedBitmap != unscaledBitmap && !unscaledBitmap.isRecycled()) {
      unscaledBitmap.recycle();
    }

    return strokedBitmap;
  }

  /**
   * Adds each character's width rounded up, so the result is never below the unrounded sum. A null
   * or empty string gives 0.
   */
  private int getTextWidth(Paint paint, String str) {
    int iRet = 0;
    if (str != null && str.length() > 0) {
      int len = str.length();
      float[] widths = new float[len];
      paint.getTextWidths(str, widths);
      for (int j = 0; j < len; j++) {
        iRet += (int) Math.ceil(widths[j]);
      }
    }
    return iRet;
  }

  public void setDepths(float[] depths){
    // The animation ratio is left as it is, so new values appear at once unless
    // setRestCanChangeNumber was called first.
    this.depths = depths;
    invalidate();
  }

  public float getWarningDepth() {
    return warningDepth;
  }

  /**
   * The new limits apply from the next draw, which also changes which icons are decoded.
   */
  public void setWarningDepth(float warningDepth) {
    this.warningDepth = warningDepth;
    invalidate();
  }

  public float getDangerDepth() {
    return dangerDepth;
  }

  public void setDangerDepth(float dangerDepth) {
    this.dangerDepth = dangerDepth;
    invalidate();
  }

  /**
   * The tread image offset grows with line (see the space calculation). On the right side the
   * image moves away from the start edge, and on the left side away from the end edge.
   */
  private int line = 0;
  public int getLine() {
    return line;
  }

  public void setLine(int line) {
    this.line = line;
    invalidate();
  }

  /**
   * Picks the text suffix and is passed to UnitTranslationUtil. Changing it does not request a
   * redraw.
   */
  public int unit = 0;
}
