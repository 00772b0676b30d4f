package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * WheelDeep
 *
 */
public class WheelCurveView extends View {

    private final Paint mPaint;

    private final Paint mPaint2;

    private final Paint mPaint3;

    private final Path mPath;

    private final Path mPath2;

    private final Path mPath3;

    private final Path mPath4;

    private RectF rectF;

    private int vW;

    private int vH;

    private float[] floats;

    private float[] deeps;
    // depth value that maps to a full-height curve
    private final float baseDeep = 10;
    private float gapW;

    private float gapW2;

    private boolean isInvalidate;

    private float[][] cxy;

    public WheelCurveView(Context context) {
        this(context, null);
    }

    public WheelCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#E3E3E3"));

        mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setDither(true);
        mPaint2.setStrokeJoin(Paint.Join.ROUND);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setColor(Color.parseColor("#E02020"));

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setDither(true);
        mPaint3.setStrokeJoin(Paint.Join.ROUND);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint3.setColor(Color.parseColor("#FFFFFF"));

        mPath = new Path();
        mPath2 = new Path();
        mPath3 = new Path();
        mPath4 = new Path();

        deeps = new float[0];
    }

    public void setCurrentColor(int color) {
        mPaint2.setColor(color);
        delayInvalidate();
    }

    public void setOriginalColor(int color) {
        mPaint.setColor(color);
        delayInvalidate();
    }

    private void delayInvalidate() {
        if (isInvalidate) return;
        postDelayed(() -> {
            invalidate();
            isInvalidate = false;
        }, 60);
        isInvalidate = true;
    }

    // computes the curve control points for each groove depth
    public void setWheelDeep(float[] wds) {
        // wds must not be null. An empty array draws no groove curve, and the whole top edge stays
        // flat. Called again from onSizeChanged, so values set before layout (vW is 0) are redone
        // with the real width.
        this.deeps = wds;
        if (deeps.length == 0) {
            gapW = (vW - vW * 0.1f * 2) / 2;
            gapW2 = gapW / 2;
            cxy = new float[1][2];
            cxy[0][0] = vW * 0.1f + gapW / 2 + gapW2;
            cxy[0][1] = 0;
        } else {
            // 10% of the width is kept as margin on each side, and the rest is split into two
            // slots per depth. For example, vW=500 with three depths gives gapW=400/6≈66.7 and
            // gapW2=33.3.
            gapW = (vW - vW * 0.1f * 2) / (deeps.length * 2);
            if (deeps.length == 1) {
                gapW2 = gapW / 2;
            } else {
                gapW2 = gapW / (deeps.length - 1);
            }
            cxy = new float[deeps.length][2];
            for (int i = 0; i < deeps.length; i++) {
                float deep1 = deeps[i];
                if (i == 0) {
                    if (deeps.length == 1) {
                        // A depth equal to baseDeep puts the point at the top (y=0), and a depth
                        // of 0 puts it at 0.1*vW. With vW=500 and a depth of 5, y is 25.
                        cxy[0] = new float[]{vW * 0.1f + gapW / 2 + gapW2, (vW * 0.1f) * (1 - (deep1 / baseDeep))};
                    } else {
                        cxy[0] = new float[]{vW * 0.1f + gapW / 2, (vW * 0.1f) * (1 - (deep1 / baseDeep))};
                    }
                } else {
                    // Points after the first are spaced 2*gapW+gapW2 apart, each over its groove's
                    // centre. With the numbers above, cxy[1] lands at x=250.
                    cxy[i] = new float[]{vW * 0.1f + gapW / 2 + i * (gapW + gapW / 2 + gapW2 + gapW / 2), (vW * 0.1f) * (1 - (deep1 / baseDeep))};
                }
            }
        }
        delayInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        vW = w;
        vH = h;

        rectF = new RectF(0, 0, vW, vH);
        // Corner radii as x/y pairs for top-left, top-right, bottom-right and bottom-left. The top
        // corners use 10% of the width and the bottom corners use 5%.
        floats = new float[]{vW * 0.1f, vW * 0.1f, vW * 0.1f, vW * 0.1f,
                vW * 0.05f, vW * 0.05f, vW * 0.05f, vW * 0.05f};

        setWheelDeep(deeps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 底盘
        mPath.reset();
        // 绘制底盘的圆角矩形
        mPath.moveTo(0, 0);
        mPath.addRoundRect(rectF, floats, Path.Direction.CW);
        mPath.close();
        canvas.drawPath(mPath, mPaint);

        // 红色路径
        mPath2.reset();
        // With no depths the overlay traces the same rounded outline as the base plate, so the
        // plate is fully covered.
        if (deeps.length == 0) {
            mPath2.moveTo(0, vW * 0.1f);
            mPath2.quadTo(0, 0, vW * 0.1f, 0);
            mPath2.lineTo(vW - vW * 0.1f, 0);
            mPath2.quadTo(vW, 0, vW, vW * 0.1f);
            mPath2.lineTo(vW, vH - vW * 0.05f);
            mPath2.quadTo(vW, vH, vW - vW * 0.05f, vH);
            mPath2.lineTo(vW * 0.05f, vH);
            mPath2.quadTo(0, vH, 0, vH - vW * 0.05f);
            mPath2.close();
        } else {
            // The left edge starts lower as the first depth falls below baseDeep, by up to 0.2*vW.
            mPath2.moveTo(0, vW * 0.1f + vW * 0.2f * (1 - (deeps[0] / baseDeep)));
            float lastX = vW * 0.1f;
            for (int i = 0; i < cxy.length; i++) {
                float[] floatsL = cxy[i];
                if (i == 0) {
                    if (deeps.length == 0) {
                        mPath2.quadTo(0, vW * 0.02f, floatsL[0], floatsL[1]);
                    } else {
                        mPath2.quadTo(0, (vW * 0.02f) * (1 - (deeps[0] / baseDeep)), floatsL[0], floatsL[1]);
                    }
                } else {
                    // Each control point sits midway between the previous and current x, so the
                    // curve dips between grooves.
                    mPath2.quadTo(lastX + (floatsL[0] - lastX) / 2, (vW * 0.02f) * (1 - (deeps[i] / baseDeep)), floatsL[0], floatsL[1]);
                }
                lastX = floatsL[0];
            }
            // When there are exactly three depths and all equal baseDeep, a straight line runs to
            // the top-right inner corner.
            if (deeps.length == 3 && deeps[0] == baseDeep && deeps[1] == baseDeep && deeps[2] == baseDeep) {
                mPath2.lineTo(vW - vW * 0.1f, 0);
            }
            if (deeps.length > 1) {
                // The right edge ends at 0.1*vW plus the same drop the last depth gives its point.
                mPath2.quadTo(vW, (vW * 0.02f) * (1 - (deeps[deeps.length - 1] / baseDeep)), vW,
                        vW * 0.1f + (vW * 0.1f) * (1 - (deeps[deeps.length - 1] / baseDeep)));
            } else {
                mPath2.quadTo(vW, vW * 0.02f, vW, vW * 0.1f);
            }

            mPath2.lineTo(vW, vH - vW * 0.05f);
            mPath2.quadTo(vW, vH, vW - vW * 0.05f, vH);
            mPath2.lineTo(vW * 0.05f, vH);
            mPath2.quadTo(0, vH, 0, vH - vW * 0.05f);
            mPath2.close();
        }
        // Drawing order matters: the base, then the colored overlay, then the white arc and
        // grooves on top.
        canvas.drawPath(mPath2, mPaint2);


        // 浅色底盘
        mPath3.reset();
        mPath3.moveTo(vW - vW * 0.05f, vH);
        // The control point at 60% of the height bows the white bottom arc upward.
        mPath3.quadTo(vW / 2f, vH / 10f * 6, vW * 0.05f, vH);
        mPath3.close();
        canvas.drawPath(mPath3, mPaint3);

        // 纹路
        mPath4.reset();
        if (deeps.length == 1) {
            // A single depth gets one groove, gapW wide and offset by gapW2 from the left margin.
            float lastX = vW * 0.1f + gapW2;
            mPath4.moveTo(lastX, 0);
            mPath4.lineTo(lastX, vH * 0.36f);
            lastX += gapW;
            mPath4.lineTo(lastX, vH * 0.36f);
            mPath4.lineTo(lastX, 0);
        } else {
            float lastX = vW * 0.1f;
            mPath4.moveTo(lastX, 0);
            // Even steps cut a groove of width gapW down to 36% of the height. Odd steps skip
            // gapW2+gapW to the next groove.
            for (int i = 0; i < deeps.length * 2; i++) {
                if (i % 2 == 0) {
                    mPath4.lineTo(lastX, vH * 0.36f);
                    lastX += gapW;
                    mPath4.lineTo(lastX, vH * 0.36f);
                } else {
                    lastX += gapW2 + gapW;
                }
                mPath4.lineTo(lastX, 0);
            }
        }
        canvas.drawPath(mPath4, mPaint3);
    }
}
