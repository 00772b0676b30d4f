/*
 * Draws a tread-depth diagram for one tyre. It shows a tread image: one image for the front axle,
 * or an inner and an outer image for the rear. For every depth value it adds a level-colored line
 * image across the tread, a rounded box holding the depth text, and a dashed gradient line joining
 * a small circle on the line image to a circle beside the box. Callers pick the side with setRight
 * (which also loads the tread drawable), the axle with setLine, the values with setDepthsI and
 * setDepthsO, and the limits with the threshold setters; each of these invalidates the view.
 * onMeasure scales the tread image once to a fixed share of the view width and caps the height,
 * and onDraw derives every position and size from that bitmap. After setRestCanChangeNumberI or
 * setRestCanChangeNumberO, the shown numbers count up from zero, with one redraw per 3% step.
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

/**
 * isRight 是否显示右轮
 * isFront 是否是前轮
 * warningDepth 告警胎纹
 * dangerDepth 危险胎纹
 */
public class DoubleTreadInfoView extends View {

    /**
     * Mirrors the whole layout: when true, the tread images are placed from the start edge and the
     * right-hand line drawables are used; otherwise the images are placed from the end edge and
     * the left-hand drawables are used.
     */
    private boolean isRight = false;
    /**
     * When true, one tread image is drawn and only depthsI is read; when false, an inner and an
     * outer image are drawn with depthsI and depthsO. The value is derived from line in setLine.
     */
    private boolean isFront = true;

    private Paint mPaint = new Paint();
    private Paint dashedPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint textErrorPaint = new Paint();
    private Paint roundRectPaint = new Paint();
    private Paint circlePaint = new Paint();

    /**
     * Tread image, swapped once by onMeasure for a scaled copy. onDraw takes every width, row
     * height and offset from its size and draws nothing at all while it is null.
     */
    private Bitmap bitmap;
    /**
     * Cached line images, one per level. initDepthBitmap keeps each at the tread bitmap height
     * minus twice depthHeightOffset, and one is only ready after that call for its level.
     */
    private Bitmap dangerBitmap;
    private Bitmap warningBitmap;
    private Bitmap normalBitmap;
    /**
     * Depth values for the inner image (the only set used on the front axle) and for the outer
     * image. An empty array can trigger the empty-state text.
     */
    private float[] depthsI;
    private float[] depthsO;
    /**
     * Strict limits: a depth below dangerDepth is danger, otherwise a depth below warningDepth is
     * warning, and anything else is normal. With the defaults, 3.9 is danger, 4 and 6.9 are
     * warning, and 7 is normal.
     */
    private float warningDepth = 7;
    private float dangerDepth = 4;
    /**
     * Tread drawable id, set through setRight. While it is 0, onMeasure keeps the default
     * measurement and does no scaling.
     */
    private int img;
    /**
     * Axle index from setLine: 0 means front, and any other value means rear.
     */
    private int line;
    /**
     * Share of the measured width given to the scaled tread image. For a 1000 px wide view the
     * image becomes about 291.9 px wide, keeping its aspect ratio.
     */
    private final float IMG_WIDTH_RATIO = 0.29192546f;
    /**
     * Line images are inset by this amount from the tread image at top and bottom, so they are
     * twice this shorter. The same value also nudges the line-image start and circle x positions.
     */
    private final float depthHeightOffset = SystemUtil.dp2px(4f);
    private final float roundRectRadian = SystemUtil.dp2px(4f);//圆角弧度

    /**
     * Horizontal gap between a label box edge and the circle beside it.
     */
    private final float dashLineAndTextMargin = SystemUtil.dp2px(5f);
    private final float dangerAndWarningRadius = SystemUtil.dp2px(1.5f);
    private final float normalRadius = SystemUtil.dp2px(1f);
    private final float dangerAndWarningCircleStrokeWidth = SystemUtil.dp2px(1.5f);
    private final float normalCircleStrokeWidth = SystemUtil.dp2px(1f);
    private final float lineDashWidth = SystemUtil.dp2px(5f);
    private final float insideWidthRatio = 0.4f;

    /**
     * Growth per frame of the count-up factors. The two counters multiply every shown depth and
     * start at this step, so a first draw without a reset shows 3% of each value.
     */
    private final float numberChangeRatio = 0.03f;//数字改变增长
    private float numberChangeRatioCountI = numberChangeRatio;//数字改变增长
    private float numberChangeRatioCountO = numberChangeRatio;//数字改变增长
    private final float textPadding = SystemUtil.dp2px(3f);

    /**
     * Unit codes passed to getDeepString for the inner and outer labels. Changing them does not
     * redraw by itself.
     */
    public int unitI = 0;
    public int unitO = 0;

    public DoubleTreadInfoView(Context context) {
        this(context, null);
    }

    public DoubleTreadInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Decodes the tread bitmap for the current img, which is still 0 at this point, and fixes the
     * paint styles; the real tread image is loaded when setRight is called.
     */
    public DoubleTreadInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBitmap();
        initPaint();
    }

    /**
     * Only textErrorPaint gets its size and color here. The other paints get their colors, widths
     * and sizes per item in onDraw because these vary by level.
     */
    private void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);

        textErrorPaint.setAntiAlias(true);
        textErrorPaint.setStyle(Paint.Style.FILL);
        textErrorPaint.setFakeBoldText(true);
        textErrorPaint.setTextSize(getResources().getDimension(R.dimen.sp_30));
        textErrorPaint.setColor(ContextCompat.getColor(getContext(), R.color.red));

        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setStyle(Paint.Style.FILL);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setAntiAlias(true);

        dashedPaint.setAntiAlias(true);
        dashedPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Decodes img into bitmap until onMeasure has scaled it. After that the call does nothing, so
     * the scaled bitmap is kept.
     */
    private void initBitmap() {
        if (!bitmapIsScaled) {
            bitmap = BitmapFactory.decodeResource(getResources(), img);
        }
    }

    /**
     * Makes sure the cached line image for the given level exists at the current target height.
     * Only one of the three is touched per call, and danger takes precedence over warning.
     */
    private void initDepthBitmap(boolean isDangerDepth, boolean isWarningDepth) {
        if (isDangerDepth) {
            // The scale is target height divided by decoded height, applied to both axes. Example:
            // a 300 px tread bitmap with an 8 px offset gives a target of 284, so a 142 px source
            // is scaled by 2.0. The decoded source is recycled inside scaleBitmap.
            if (dangerBitmap == null || dangerBitmap != null && dangerBitmap.getHeight() != bitmap.getHeight() - 2 * depthHeightOffset) {//刚开始为空，或者原有的bitmap的高度与当前用着不一样就重新assgin，创建
                int res = isRight ? R.drawable.icon_tread_line_right_danger : R.drawable.icon_tread_line_left_danger;
                Bitmap b = BitmapFactory.decodeResource(getResources(), res);
                dangerBitmap = scaleBitmap(b, (bitmap.getHeight() - 2 * depthHeightOffset) / b.getHeight());
            }
        } else {
            if (isWarningDepth) {
                if (warningBitmap == null || warningBitmap != null && warningBitmap.getHeight() != bitmap.getHeight() - 2 * depthHeightOffset) {
                    int res = isRight ? R.drawable.icon_tread_line_right_warning : R.drawable.icon_tread_line_left_warning;
                    Bitmap b = BitmapFactory.decodeResource(getResources(), res);
                    warningBitmap = scaleBitmap(b, (bitmap.getHeight() - 2 * depthHeightOffset) / b.getHeight());
                }
            } else {
                if (normalBitmap == null || normalBitmap != null && normalBitmap.getHeight() != bitmap.getHeight() - 2 * depthHeightOffset) {
                    int res = isRight ? R.drawable.icon_tread_line_right_normal : R.drawable.icon_tread_line_left_normal;
                    Bitmap b = BitmapFactory.decodeResource(getResources(), res);
                    normalBitmap = scaleBitmap(b, (bitmap.getHeight() - 2 * depthHeightOffset) / b.getHeight());
                }
            }
        }
    }

    private boolean bitmapIsScaled = false;

    /**
     * Keeps the parent's width but limits the height to half of the screen height left after the
     * system bars and 120dp of other content. On the first usable pass it also scales the tread
     * image to the width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (img != 0) {
            float screenHeight = SystemUtil.getScreenHeight();
            float statusBarHeight = SystemUtil.getStatusBarHeight();
            float bottomBarHeight = SystemUtil.getNavigationBarHeight();
            int measuredHeight = getMeasuredHeight();
            // Example: screen 2000 px, status bar 60, navigation bar 100, and density 2 so the two
            // margins total 240 px; (2000 - 60 - 100 - 240) / 2 gives an 800 px cap.
            float maxHeight = (screenHeight - statusBarHeight - bottomBarHeight - SystemUtil.dp2px(30f) - SystemUtil.dp2px(90f)) / 2;//顶部块的高度、数字的高度
            if (measuredHeight > maxHeight) {
                measuredHeight = (int) maxHeight;
            }
            // Scales the tread image only once, on the first measure with a width and a valid
            // bitmap. Later measures with another width keep the first scale.
            if (!bitmapIsScaled && bitmap.getHeight() > 0 && bitmap.getWidth() > 0 && getMeasuredWidth() > 0) {
                bitmapIsScaled = true;
                bitmap = scaleBitmap(bitmap, (getMeasuredWidth() * IMG_WIDTH_RATIO) / bitmap.getWidth());
            }
            // A zero height falls back to the tread image height, which is the scaled height once
            // scaling has run.
            if (measuredHeight == 0) {
                measuredHeight = bitmap.getHeight();
            }
            setMeasuredDimension(getMeasuredWidth(), measuredHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Per item the order is: classify, pick the style, build the label, fit the text beside
        // the tread, then draw the line image, box, text, circles and dashed line.
        super.onDraw(canvas);
        float top = getPaddingTop();
        int lengthI = 0;
        int lengthO = 0;
        // Set when the depths to show are present but empty: on the front when depthsI is empty,
        // and on the rear when depthsO is non-null and both arrays are empty. A null array by
        // itself never sets it.
        boolean nullS = false;
        if (isFront) {
            if (depthsI != null) {
                lengthI = depthsI.length;
                if (lengthI == 0) nullS = true;
            }
        } else {
            if (depthsI != null) lengthI = depthsI.length;
            if (depthsO != null) {
                lengthO = depthsO.length;
                if (lengthI == 0 && lengthO == 0) nullS = true;
            }
        }
        if (bitmap != null) {//bitmap宽度存在不确定性
            // Horizontal split of the tread image: 40% inside part, 1% dash part, and the
            // remaining 59% shared by the line images. Example: a 200 px image gives 80, 2 and 118
            // px, and with 3 depths the line images are 118 / 4 = 29.5 px apart.
            float insideWidth = bitmap.getWidth() * insideWidthRatio;
            float dashWidth = bitmap.getWidth() * 0.01f;//虚线宽度,和下面bg宽度（除去insideWidthRatio）
            float dangerBgWidthI = bitmap.getWidth() - insideWidth - dashWidth;
            float dangerItemLengthAndSpaceWidthI = dangerBgWidthI / (lengthI + 1f);
            float dangerBgWidthO = bitmap.getWidth() - insideWidth - dashWidth;
            float dangerItemLengthAndSpaceWidthO = dangerBgWidthO / (lengthO + 1f);
            // Rows split the tread height into n + 1 equal parts so that n depths sit on the inner
            // dividers. Example: 400 px, no padding and 3 depths give rows 100 px apart.
            float heightI = (bitmap.getHeight() - getPaddingTop() - getPaddingBottom()) / (lengthI + 1f);
            float heightO = (bitmap.getHeight() - getPaddingTop() - getPaddingBottom()) / (lengthO + 1f);
            float bitmapOffsetI;
            float bitmapOffsetO;
            // Offsets are shares of the measured width, counted from the edge chosen by isRight.
            // On the front the single image sits 222/644 of the width in; on the rear the inner
            // image sits at 160/644 and the outer at 312/644.
            if (isFront) {
                bitmapOffsetI = getMeasuredWidth() * 222f / 644f;
                bitmapOffsetO = 0;
            } else {
                bitmapOffsetI = getMeasuredWidth() * 160f / 644f;
                bitmapOffsetO = getMeasuredWidth() * 312f / 644f;
            }
            float bitmapStartI;
            float bitmapStartO;
            float dangerAndWarningBitmapStartI = 0;
            float dangerAndWarningBitmapStartO = 0;
            // With isRight the line-image start is computed inside the loops, because it needs the
            // width of a line image.
            if (isRight) {
                bitmapStartI = getPaddingStart() + bitmapOffsetI;//图片位置
                bitmapStartO = getPaddingStart() + bitmapOffsetO;
            } else {
                // Otherwise the images are placed from the end edge, and the line images begin one
                // dash width inside the tread image.
                bitmapStartI = getMeasuredWidth() - bitmap.getWidth() - getPaddingEnd() - bitmapOffsetI;//图片位置
                bitmapStartO = getMeasuredWidth() - bitmap.getWidth() - getPaddingEnd() - bitmapOffsetO;
                dangerAndWarningBitmapStartI = bitmapStartI + dashWidth;
                dangerAndWarningBitmapStartO = bitmapStartO + dashWidth;
            }

            // Text size is a twelfth of the content height but never more than half a row, so
            // stacked labels cannot overlap. Example: rows 40 px apart cap it at 20 px.
            float textSizeI = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 12f;
            float textSizeO = (getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 12f;
            float halfRowI = heightI / 2f;//数字1/2高度
            float halfRowO = heightO / 2f;//数字1/2高度
            textSizeI = halfRowI < textSizeI ? halfRowI : textSizeI;//textSize是期望的数字高度
            textSizeO = halfRowO < textSizeO ? halfRowO : textSizeO;//textSize是期望的数字高度
            // The outer image is drawn first, so the inner one is painted over it wherever they
            // overlap.
            if (isRight) {
                if (!isFront) {
                    canvas.drawBitmap(bitmap, bitmapStartO, top, mPaint);
                }
                canvas.drawBitmap(bitmap, bitmapStartI, top, mPaint);
            } else {
                if (!isFront) {
                    canvas.drawBitmap(bitmap, bitmapStartO, top, mPaint);
                }
                canvas.drawBitmap(bitmap, bitmapStartI, top, mPaint);
            }
            // Inner depths. On the front, the text goes to the right edge rising from the bottom
            // when isRight, and to the left edge descending from the top otherwise. On the rear
            // these sides swap.
            for (int i = 0; i < lengthI; i++) {
                float depth = depthsI[i];
                boolean isDangerDepth = false;
                boolean isWarningDepth = false;
                if (depth < dangerDepth) {
                    isDangerDepth = true;
                } else {
                    if (depth < warningDepth) {
                        isWarningDepth = true;
                    }
                }
                // Must run before the style choice below, because it creates the line bitmap that
                // the choice reads.
                initDepthBitmap(isDangerDepth, isWarningDepth);
                Bitmap currentBitmap;
                float currentRadius = 0;
                float currentCircleBorderWidth = 0;
                int currentCircleBorderColor = 0;
                int numberColor = 0;
                int bgColor = 0;
                if (isDangerDepth) {
                    currentBitmap = dangerBitmap;
                    currentRadius = dangerAndWarningRadius;
                    currentCircleBorderWidth = dangerAndWarningCircleStrokeWidth;
                    currentCircleBorderColor = R.color.color_danger_circle_pattern;
                    numberColor = R.color.color_danger_circle_text;
                    bgColor = R.color.red;
                } else {
                    if (isWarningDepth) {
                        currentBitmap = warningBitmap;
                        currentRadius = dangerAndWarningRadius;
                        currentCircleBorderWidth = dangerAndWarningCircleStrokeWidth;
                        currentCircleBorderColor = R.color.color_warning_circle_pattern;
                        numberColor = R.color.color_warning_circle_text;
                        bgColor = R.color.orange;
                    } else {
                        currentBitmap = normalBitmap;
                        currentRadius = normalRadius;
                        currentCircleBorderWidth = normalCircleStrokeWidth;
                        currentCircleBorderColor = R.color.color_normal_circle_pattern;
                        numberColor = R.color.color_normal_circle_text;
                        bgColor = R.color.bg_pattern_info_item_depth;
                    }
                }
                roundRectPaint.setColor(ContextCompat.getColor(getContext(), bgColor));
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                textPaint.setTextSize(textSizeI);
                // The counter can pass 1 by one step at the end of onDraw; clamping it here makes
                // the final frame show the exact value.
                if (numberChangeRatioCountI > 1) {
                    numberChangeRatioCountI = 1;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // The label is padded with "0" characters to this fixed length. The box is then
                // measured on a constant-length string and keeps its size while the count-up
                // changes the digits.
                int paddedLength = unitI == 1 || unitI == 2 || unitI == 3 || unitI == 4 ? 12 : 6;//单位1~4为英寸，其余为mm
                String unitSuffix = unitI == 1 || unitI == 2 || unitI == 3 || unitI == 4 ? " inch" : "mm";//单位1~4为英寸，其余为mm
                stringBuilder.append(UnitTranslationUtil.INSTANCE.getDeepString(unitI, depth * numberChangeRatioCountI)).append(unitSuffix);
                // Example: if getDeepString returns "5.2", the label "5.2mm" has 5 characters and
                // gets one "0". A label already at or over the length gets none.
                int zeroCount = paddedLength - stringBuilder.length();
                for (int a = 0; a < zeroCount; a++) {
                    stringBuilder.append("0");
                }
                //垂直居中,需要同时设置text的x和y
                Rect bound = new Rect();
                // Bounds are relative to the baseline, with top negative above it. Their
                // difference is the glyph height used for centering.
                textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                float textHeight = bound.bottom - bound.top;
                int textWidth = getTextWidth(textPaint, stringBuilder.toString());

                float bgRight = 0;//背景的最右边距离边界
                float bgLeft = 0;
                float bgTop;//背景的最上方距离
                float bgBottom;
                float y = 0;//文字所在行的中线
                float textY = 0;//文字基线
                float x = 0;
                // For the right side, the line-image start is set once from the first item's
                // line-image width and then reused for all later items.
                if (isRight) {
                    if (dangerAndWarningBitmapStartI == 0) {
                        dangerAndWarningBitmapStartI = getPaddingStart() + insideWidth - currentBitmap.getWidth() + depthHeightOffset + bitmapOffsetI;
                    }
                    if (isFront) {
                        // The first pass places the box. Every later pass shrinks the text by 1 px
                        // and re-measures, until the box's left edge is more than 5dp to the right
                        // of the tread image.
                        while (true) {
                            if (bgRight != 0) {
                                if (!(bgLeft - SystemUtil.dp2px(5f) <= bitmapStartI + bitmap.getWidth())) {
                                    break;
                                }
                                textPaint.setTextSize(textPaint.getTextSize() - 1);
                                textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                                textHeight = bound.bottom - bound.top;
                                textWidth = getTextWidth(textPaint, stringBuilder.toString());
                            }
                            x = getMeasuredWidth() - textWidth - getPaddingEnd() - textPadding;
                            // Rows count up from the bottom of the tread image: item 0 sits one
                            // row height above it.
                            y = bitmap.getHeight() + getPaddingTop() - getPaddingBottom() - heightI * (i + 1);
                            // This baseline puts the middle of the glyph bounds on y, since it
                            // equals y - (top + bottom) / 2. Example: top -20, bottom 0 and y 100
                            // give a baseline of 110.
                            textY = y - bound.bottom + (textHeight) / 2;
                            bgLeft = x - textPadding;
                            bgRight = bgLeft + textWidth + 2 * textPadding;
                        }
                    } else {
                        // The box sits at the left edge, and shrinking continues until its right
                        // edge plus 5dp falls short of the tread image start.
                        while (true) {
                            if (bgRight != 0) {
                                if (!(bgRight + SystemUtil.dp2px(5f) >= bitmapStartI)) {
                                    break;
                                }
                                textPaint.setTextSize(textPaint.getTextSize() - 1);
                                textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                                textHeight = bound.bottom - bound.top;
                                textWidth = getTextWidth(textPaint, stringBuilder.toString());
                            }
                            x = getPaddingStart() + textPadding;
                            // Rows count down from the top padding: item 0 sits one row height
                            // below it.
                            y = getPaddingTop() + heightI * (i + 1);
                            textY = y - bound.bottom + (textHeight) / 2;
                            bgLeft = x - textPadding;
                            bgRight = bgLeft + textWidth + 2 * textPadding;
                        }
                    }
                } else {
                    if (isFront) {
                        while (true) {
                            if (bgRight != 0) {
                                if (!(bgRight + SystemUtil.dp2px(5f) >= bitmapStartI)) {
                                    break;
                                }
                                textPaint.setTextSize(textPaint.getTextSize() - 1);
                                textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                                textHeight = bound.bottom - bound.top;
                                textWidth = getTextWidth(textPaint, stringBuilder.toString());
                            }
                            x = getPaddingStart() + textPadding;
                            y = getPaddingTop() + heightI * (i + 1);
                            textY = y - bound.bottom + (textHeight) / 2;
                            bgLeft = x - textPadding;
                            bgRight = bgLeft + textWidth + 2 * textPadding;
                        }
                    } else {
                        while (true) {
                            if (bgRight != 0) {
                                if (!(bgLeft - SystemUtil.dp2px(5f) <= bitmapStartI + bitmap.getWidth())) {
                                    break;
                                }
                                textPaint.setTextSize(textPaint.getTextSize() - 1);
                                textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                                textHeight = bound.bottom - bound.top;
                                textWidth = getTextWidth(textPaint, stringBuilder.toString());
                            }
                            x = getMeasuredWidth() - textWidth - getPaddingEnd() - textPadding;
                            y = bitmap.getHeight() + getPaddingTop() - getPaddingBottom() - heightI * (i + 1);
                            textY = y - bound.bottom + (textHeight) / 2;
                            bgLeft = x - textPadding;
                            bgRight = bgLeft + textWidth + 2 * textPadding;
                        }
                    }
                }
                // The box is centered on the row line and is textHeight tall plus textPadding on
                // each side.
                bgTop = y - textPadding - (textHeight) / 2;
                bgBottom = (textHeight) / 2 + (textPadding + y);

                // Line images are spread across the tread at equal steps after the start, with
                // item i at i + 1 steps.
                float bitmapX = dangerAndWarningBitmapStartI + dangerItemLengthAndSpaceWidthI * (i + 1);//不同模式不同变量
                // Every line image uses the same y, giving equal margins at top and bottom of the
                // tread.
                float bitmapY = top + depthHeightOffset;//不同的区域深度

                // ratio rises toward 1 at the middle item and falls back symmetrically. For 3
                // depths it is 0.5, 1 and 0.5; for 2 depths it is 2/3 both times.
                float ratio = (i + 1f) * 2 / (lengthI + 1);
                if (ratio > 1f) {
                    ratio = 2f - ratio;
                }
                float curveLineRatio = ratio;
                ratio = 1f - ratio;//上半部分
                // After the flip, ratio is 0 at the middle and grows toward the edges. The gap is
                // 3/5 of the line-image width multiplied by that ratio.
                float outCircleGap = currentBitmap.getWidth() * ratio * 3f / 5f;//图片上半部分宽度 / 2 (因为圆中心需要在图片弧线下半部分的圆心上)
                float circleX;//图片处小圆
                float endX;//文字旁小圆
                // Example with isRight, a 20 px line image, 3 depths and the first item: 20 * 0.5
                // + 20 * 0.5 * 3/5 = 10 + 6, so the circle sits 16 px after bitmapX. The middle
                // item gets 20 + 0.
                if (isRight) {
                    circleX = bitmapX + (currentBitmap.getWidth() * curveLineRatio) + outCircleGap;
                    if (isFront) {
                        // The text-side circle stands one margin plus one radius off the box edge
                        // that faces the tread.
                        endX = bgLeft - dashLineAndTextMargin - currentRadius;//decrease
                    } else {
                        endX = bgRight + dashLineAndTextMargin + currentRadius;//increase
                    }
                } else {
                    if (isFront) {
                        circleX = bitmapX - currentRadius + (currentBitmap.getWidth() * ratio) - outCircleGap;
                        endX = bgRight + dashLineAndTextMargin + currentRadius;//increase
                    } else {
                        circleX = bitmapX + currentRadius + (currentBitmap.getWidth() * ratio) - outCircleGap;
                        endX = bgLeft - dashLineAndTextMargin - currentRadius;//decrease
                    }
                }
                // Drawing order is line image, box, text, then circles and dashed line, so each
                // later element paints over the earlier ones.
                canvas.drawBitmap(currentBitmap, bitmapX, bitmapY, mPaint);//图片
                float border = 0;//背景的边框的宽度
                // With border at 0, the rectangle is exactly the box computed above.
                canvas.drawRoundRect(bgLeft - border / 2, bgTop, bgRight + border / 2, bgBottom, roundRectRadian, roundRectRadian, roundRectPaint);//背景颜色

                //末尾补的0不绘制，文字向右偏移半个0的宽度
                String label = stringBuilder.toString();
                // The label ends in its unit suffix before padding, so only the padding zeros are
                // removed here; two removed zeros move the text by one full zero width.
                float zeroOffset = 0;
                while (label.endsWith("0")) {
                    label = label.substring(0, label.length() - 1);
                    zeroOffset += getTextWidth(textPaint, "0") / 2f;
                }
                canvas.drawText(label, x + zeroOffset, textY, textPaint);//文字

                // The circle on the line image uses the pattern color and the one beside the text
                // uses the text color. Both are stroked at the level's width.
                circlePaint.setColor(ContextCompat.getColor(getContext(), currentCircleBorderColor));
                circlePaint.setStrokeWidth(currentCircleBorderWidth);
                canvas.drawCircle(circleX, y, currentRadius, circlePaint);//图片处小圆
                circlePaint.setColor(ContextCompat.getColor(getContext(), numberColor));
                canvas.drawCircle(endX, y, currentRadius, circlePaint);//效果图中右侧小实心圆

                // The red color is replaced by the shader set below for the line's colors.
                dashedPaint.setStrokeWidth(currentCircleBorderWidth);
                dashedPaint.setColor(Color.RED);
                // Dashes and gaps are both lineDashWidth long, and the phase of 50 px shifts where
                // the pattern starts.
                DashPathEffect dashEffect = new DashPathEffect(new float[]{lineDashWidth, lineDashWidth}, 50);
                dashedPaint.setPathEffect(dashEffect);
                Path path = new Path();
                // Each end of the line is shifted by one circle radius, with the sign chosen by
                // isRight alone.
                float startOffset = 0;//圆x坐标偏移
                float endOffset = 0;
                if (isRight) {
                    startOffset = currentRadius;
                    endOffset = -currentRadius;
                } else {
                    startOffset = -currentRadius;
                    endOffset = currentRadius;
                }
                path.moveTo(circleX + startOffset, y);
                path.lineTo(endX + endOffset, y);
                // The stops 0.5 and 1 with CLAMP keep the first half of the line in solid pattern
                // color, then blend it to the text color at the far end.
                Shader shader = new LinearGradient(circleX + startOffset, y, endX + endOffset, y,
                        new int[]{ContextCompat.getColor(getContext(), currentCircleBorderColor), ContextCompat.getColor(getContext(), numberColor)},
                        new float[]{0.5f, 1f},
                        Shader.TileMode.CLAMP);
                dashedPaint.setShader(shader);
                canvas.drawPath(path, dashedPaint);

            }
            // Outer depths, which are only read on the rear. The text goes to the right edge
            // rising from the bottom when isRight, and to the left edge descending from the top
            // otherwise. The remaining steps follow the inner loop.
            for (int i = 0; i < lengthO; i++) {
                float depth = depthsO[i];
                boolean isDangerDepth = false;
                boolean isWarningDepth = false;
                if (depth < dangerDepth) {
                    isDangerDepth = true;
                } else {
                    if (depth < warningDepth) {
                        isWarningDepth = true;
                    }
                }
                // Same required order as in the inner loop: the line bitmap must exist before the
                // style choice reads it.
                initDepthBitmap(isDangerDepth, isWarningDepth);
                Bitmap currentBitmap;
                float currentRadius = 0;
                float currentCircleBorderWidth = 0;
                int currentCircleBorderColor = 0;
                int numberColor = 0;
                int bgColor = 0;
                if (isDangerDepth) {
                    currentBitmap = dangerBitmap;
                    currentRadius = dangerAndWarningRadius;
                    currentCircleBorderWidth = dangerAndWarningCircleStrokeWidth;
                    bgColor = R.color.red;
                    numberColor = R.color.color_danger_circle_text;
                    currentCircleBorderColor = R.color.color_danger_circle_pattern;
                } else {
                    if (isWarningDepth) {
                        currentBitmap = warningBitmap;
                        currentRadius = dangerAndWarningRadius;
                        currentCircleBorderWidth = dangerAndWarningCircleStrokeWidth;
                        bgColor = R.color.orange;
                        numberColor = R.color.color_warning_circle_text;
                        currentCircleBorderColor = R.color.color_warning_circle_pattern;
                    } else {
                        currentBitmap = normalBitmap;
                        currentRadius = normalRadius;
                        currentCircleBorderWidth = normalCircleStrokeWidth;
                        bgColor = R.color.bg_pattern_info_item_depth;
                        numberColor = R.color.color_normal_circle_text;
                        currentCircleBorderColor = R.color.color_normal_circle_pattern;
                    }
                }
                roundRectPaint.setColor(ContextCompat.getColor(getContext(), bgColor));
                textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                textPaint.setTextSize(textSizeO);
                if (numberChangeRatioCountO > 1) {
                    numberChangeRatioCountO = 1;
                }

                StringBuilder stringBuilder = new StringBuilder();
                // Same fixed-length padding as the inner label, so the outer box keeps its size
                // during the count-up.
                int paddedLength = unitO == 1 || unitO == 2 || unitO == 3 || unitO == 4 ? 12 : 6;//单位1~4为英寸，其余为mm
                String unitSuffix = unitO == 1 || unitO == 2 || unitO == 3 || unitO == 4 ? " inch" : "mm";//单位1~4为英寸，其余为mm
                stringBuilder.append(UnitTranslationUtil.INSTANCE.getDeepString(unitO, depth * numberChangeRatioCountO)).append(unitSuffix);
                int zeroCount = paddedLength - stringBuilder.length();
                for (int a = 0; a < zeroCount; a++) {
                    stringBuilder.append("0");
                }
                //垂直居中,需要同时设置text的x和y
                Rect bound = new Rect();
                textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                float textHeight = bound.bottom - bound.top;
                int textWidth = getTextWidth(textPaint, stringBuilder.toString());
                float bgRight = 0;
                float bgLeft = 0;
                float bgTop;
                float bgBottom;
                float y = 0;//文字所在行的中线
                float textY = 0;//文字基线
                float x = 0;
                if (isRight) {
                    // Outer line-image start, set once from the first outer item's line-image
                    // width.
                    if (dangerAndWarningBitmapStartO == 0) {
                        dangerAndWarningBitmapStartO = getPaddingStart() + insideWidth - currentBitmap.getWidth() + depthHeightOffset + bitmapOffsetO;
                    }
                    // Shrinks the text by 1 px per pass until the box's left edge is more than 5dp
                    // past the outer image's right edge.
                    while (true) {
                        if (bgRight != 0) {
                            if (!(bgLeft - SystemUtil.dp2px(5f) <= bitmapStartO + bitmap.getWidth())) {
                                break;
                            }
                            textPaint.setTextSize(textPaint.getTextSize() - 1);
                            textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                            textHeight = bound.bottom - bound.top;
                            textWidth = getTextWidth(textPaint, stringBuilder.toString());
                        }
                        x = getMeasuredWidth() - textWidth - getPaddingEnd() - textPadding;
                        y = bitmap.getHeight() + getPaddingTop() - getPaddingBottom() - heightO * (i + 1);
                        textY = y - bound.bottom + (textHeight) / 2;
                        bgLeft = x - textPadding;
                        bgRight = 2 * textPadding + (textWidth + bgLeft);
                    }
                } else {
                    // Shrinks the text until the box's right edge plus 5dp falls short of the
                    // outer image start.
                    while (true) {
                        if (bgRight != 0) {
                            if (!(bgRight + SystemUtil.dp2px(5f) >= bitmapStartO)) {
                                break;
                            }
                            textPaint.setTextSize(textPaint.getTextSize() - 1);
                            textPaint.getTextBounds(stringBuilder.toString(), 0, stringBuilder.length(), bound);
                            textHeight = bound.bottom - bound.top;
                            textWidth = getTextWidth(textPaint, stringBuilder.toString());
                        }
                        x = getPaddingStart() + textPadding;
                        y = getPaddingTop() + heightO * (i + 1);
                        textY = y - bound.bottom + (textHeight) / 2;
                        // This is the same value as x - textPadding.
                        bgLeft = getPaddingStart();
                        bgRight = bgLeft + textWidth + 2 * textPadding;
                    }
                }

                bgTop = y - textPadding - (textHeight) / 2;
                bgBottom = textPadding + ((textHeight) / 2 + y);

                float bitmapX = dangerAndWarningBitmapStartO + dangerItemLengthAndSpaceWidthO * (i + 1);
                float bitmapY = top + depthHeightOffset;

                float ratio = (i + 1f) * 2 / (lengthO + 1);
                if (ratio > 1f) {
                    ratio = 2f - ratio;
                }
                float curveLineRatio = ratio;
                ratio = 1f - ratio;//上半部分
                float outCircleGap = currentBitmap.getWidth() * ratio * 3f / 5f;//图片上半部分宽度 / 2 (因为圆中心需要在图片弧线下半部分的圆心上)
                float circleX;
                float endX;
                if (isRight) {
                    // Compared with the inner loop's right-side formula, this circle position adds
                    // one radius and subtracts depthHeightOffset.
                    circleX = bitmapX + currentRadius + (currentBitmap.getWidth() * curveLineRatio) - depthHeightOffset + outCircleGap;//increase
                    endX = bgLeft - dashLineAndTextMargin - currentRadius;//decrease
                } else {
                    circleX = bitmapX + currentRadius + (currentBitmap.getWidth() * ratio) - outCircleGap;//increase
                    endX = dashLineAndTextMargin + bgRight + currentRadius;//increase
                }

                canvas.drawBitmap(currentBitmap, bitmapX, bitmapY, mPaint);

                float border = 0;
                canvas.drawRoundRect(bgLeft - border / 2, bgTop, bgRight + border / 2, bgBottom, roundRectRadian, roundRectRadian, roundRectPaint);

                //末尾补的0不绘制，文字向右偏移半个0的宽度
                String label = stringBuilder.toString();
                float zeroOffset = 0;
                while (label.endsWith("0")) {
                    label = label.substring(0, label.length() - 1);
                    zeroOffset += getTextWidth(textPaint, "0") / 2f;
                }
                canvas.drawText(label, x + zeroOffset, textY, textPaint);

                circlePaint.setColor(ContextCompat.getColor(getContext(), currentCircleBorderColor));
                circlePaint.setStrokeWidth(currentCircleBorderWidth);
                canvas.drawCircle(circleX, y, currentRadius, circlePaint);
                circlePaint.setColor(ContextCompat.getColor(getContext(), numberColor));
                canvas.drawCircle(endX, y, currentRadius, circlePaint);

                dashedPaint.setStrokeWidth(currentCircleBorderWidth);
                dashedPaint.setColor(Color.RED);
                DashPathEffect dashEffect = new DashPathEffect(new float[]{lineDashWidth, lineDashWidth}, 50);
                dashedPaint.setPathEffect(dashEffect);
                Path path = new Path();
                float startOffset = 0;
                float endOffset = 0;
                if (isRight) {
                    startOffset = currentRadius;
                    endOffset = -currentRadius;
                } else {
                    startOffset = -currentRadius;
                    endOffset = currentRadius;
                }
                path.moveTo(circleX + startOffset, y);
                path.lineTo(endX + endOffset, y);
                Shader shader = new LinearGradient(circleX + startOffset, y, endX + endOffset, y,
                        new int[]{ContextCompat.getColor(getContext(), currentCircleBorderColor), ContextCompat.getColor(getContext(), numberColor)},
                        new float[]{0.5f, 1f},
                        Shader.TileMode.CLAMP);
                dashedPaint.setShader(shader);
                canvas.drawPath(path, dashedPaint);
            }
            // The empty-state text is drawn after the items, using textErrorPaint.
            if (nullS) {
                String nullString = getContext().getString(R.string.nullS);
                int nullTextViewWidth = getTextWidth(textErrorPaint, nullString);
                float width = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
                // x centers the text in the free space beside the image. For isRight it is halfway
                // between the image's right edge and the content width; otherwise it is half of
                // (content width minus image width minus its offset) before the image start. The
                // baseline sits half a text size below the image's middle.
                canvas.drawText(nullString,
                        isRight ? (isFront ? (bitmapStartI + bitmap.getWidth() + ((width - bitmapStartI - bitmap.getWidth()) / 2 - nullTextViewWidth / 2f)) : (bitmapStartO + bitmap.getWidth() + ((width - bitmapStartO - bitmap.getWidth()) / 2 - nullTextViewWidth / 2f)))
                                : (isFront ? (bitmapStartI - (width - bitmap.getWidth() - bitmapOffsetI) / 2 - nullTextViewWidth / 2f) : (bitmapStartO - (width - bitmap.getWidth() - bitmapOffsetO) / 2 - nullTextViewWidth / 2f)),
                        getPaddingTop() + bitmap.getHeight() / 2f + textErrorPaint.getTextSize() / 2,
                        textErrorPaint);
            }
            // Count-up step: each frame adds numberChangeRatio and requests another frame until
            // the counter reaches 1. Starting from 0 this takes 34 steps; the last lands at 1.02
            // and is clamped on the next draw.
            if (numberChangeRatioCountI < 1 && depthsI != null && depthsI.length > 0) {
                numberChangeRatioCountI += numberChangeRatio;
                invalidate();
            }
            if (numberChangeRatioCountO < 1 && depthsO != null && depthsO.length > 0) {
                numberChangeRatioCountO += numberChangeRatio;
                invalidate();
            }
        }
    }

    /**
     * Restarts the inner count-up from 0 on the next draw. It does not invalidate, so a setDepthsI
     * call or another redraw is needed.
     */
    public void setRestCanChangeNumberI() {
        numberChangeRatioCountI = 0;
    }

    public void setRestCanChangeNumberO() {
        numberChangeRatioCountO = 0;
    }

    /**
     * Stores the drawable id and decodes it, unless the tread bitmap has already been scaled.
     */
    private void setImg(int img) {
        this.img = img;
        initBitmap();
    }

    public boolean isRight() {
        return isRight;
    }

    /**
     * Also picks the tread drawable for that side. Line bitmaps already cached keep the side they
     * were decoded with, since initDepthBitmap only rebuilds them on a height change.
     */
    public void setRight(boolean right) {
        isRight = right;
        setImg(isRight ? R.drawable.main_tread_right : R.drawable.main_tread_left);
        invalidate();
    }

    /**
     * Scales both axes by the same factor and recycles src, so callers must use only the returned
     * bitmap afterwards. A null src returns null.
     */
    private Bitmap scaleBitmap(Bitmap src, float scaleWidth) {
        if (src == null) {
            return null;
        }
        int height = src.getHeight();
        int width = src.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height,
                matrix, false);
        if (!src.isRecycled()) src.recycle(); // 回收图片
        return bitmap;
    }

    /**
     * Copies the top-left width by height region of src without scaling, then recycles src. Width
     * and height must fit inside src.
     */
    private Bitmap scaleBitmap(Bitmap src, int width, int height) {
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, width, height,
                matrix, false);
        if (!src.isRecycled()) src.recycle(); // 回收图片
        return bitmap;
    }

    /**
     * Sums each character's width rounded up, so the result can exceed the paint's exact measure.
     * Example: glyphs of 5.2 and 5.2 give 12. A null or empty string gives 0.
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

    /**
     * Keeps the array that is passed in, so later edits to it show on the next draw.
     */
    public void setDepthsI(float[] depthsI) {
        this.depthsI = depthsI;
        invalidate();
    }

    public void setDepthsO(float[] depthsO) {
        this.depthsO = depthsO;
        invalidate();
    }


    public float getWarningDepth() {
        return warningDepth;
    }

    /**
     * The threshold setters redraw at once. The comparisons are strict, so a depth equal to a
     * limit falls into the better level.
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

    public int getLine() {
        return line;
    }

    /**
     * A value of 0 selects the front layout. This invalidates the view but does not remeasure it.
     */
    public void setLine(int line) {
        this.line = line;
        isFront = this.line == 0;
        invalidate();
    }

}
