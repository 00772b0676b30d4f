/*
 * Draws a depth profile: a grey rounded panel, over it a coloured shape whose top edge curves down
 * according to an array of depth values, then a white arc along the bottom and white vertical
 * groove bands. setWheelDeep stores the depths and turns them into one control point per depth
 * (cxy) plus band widths gapW and gapW2, all as fractions of the current width. onSizeChanged
 * records the size, builds the bounds and corner radii, and reruns setWheelDeep so the points
 * follow the new width. onDraw rebuilds all four paths from these fields on every frame. The
 * colour setters and setWheelDeep ask for a redraw through delayInvalidate, which merges requests
 * made within 60 ms.
 */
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

    private final Paint mBasePaint;

    private final Paint mCurrentPaint;

    private final Paint mWhitePaint;

    private final Path mBasePath;

    private final Path mCurrentPath;

    private final Path mArcPath;

    private final Path mGroovePath;

    /**
     * Bounds of the whole view, rebuilt in onSizeChanged and read by onDraw for the grey panel.
     */
    private RectF rectF;

    private int vW;

    private int vH;

    /**
     * Eight values, an x and a y radius per corner, clockwise from top-left: top corners 0.1*vW,
     * bottom corners 0.05*vW, the same radii that the coloured shape's hand-drawn corners use.
     */
    private float[] cornerRadii;

    /**
     * One entry per groove, each giving one control point and one white band; it starts empty so
     * onSizeChanged can pass it on before any depths arrive.
     */
    private float[] deeps;
    // depth value that maps to a full-height curve
    private final float baseDeep = 10;
    private float gapW;

    /**
     * Extra space added to gapW between neighbouring bands; with a single depth it instead offsets
     * the lone band from the left margin.
     */
    private float gapW2;

    /**
     * True while a delayed redraw is pending.
     */
    private boolean isInvalidate;

    /**
     * One {x, y} per depth: x over a band's centre, y the curve's distance from the top in pixels,
     * which is 0 for a depth of baseDeep.
     */
    private float[][] cxy;

    public WheelCurveView(Context context) {
        this(context, null);
    }

    public WheelCurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mBasePaint = new Paint();
        mBasePaint.setAntiAlias(true);
        mBasePaint.setDither(true);
        mBasePaint.setStrokeJoin(Paint.Join.ROUND);
        mBasePaint.setStrokeCap(Paint.Cap.ROUND);
        mBasePaint.setStyle(Paint.Style.FILL);
        mBasePaint.setColor(Color.parseColor("#E3E3E3"));

        mCurrentPaint = new Paint();
        mCurrentPaint.setAntiAlias(true);
        mCurrentPaint.setDither(true);
        mCurrentPaint.setStrokeJoin(Paint.Join.ROUND);
        mCurrentPaint.setStrokeCap(Paint.Cap.ROUND);
        mCurrentPaint.setStyle(Paint.Style.FILL);
        mCurrentPaint.setColor(Color.parseColor("#E02020"));

        mWhitePaint = new Paint();
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setDither(true);
        mWhitePaint.setStrokeJoin(Paint.Join.ROUND);
        mWhitePaint.setStrokeCap(Paint.Cap.ROUND);
        mWhitePaint.setStyle(Paint.Style.FILL);
        mWhitePaint.setColor(Color.parseColor("#FFFFFF"));

        mBasePath = new Path();
        mCurrentPath = new Path();
        mArcPath = new Path();
        mGroovePath = new Path();

        deeps = new float[0];
    }

    public void setCurrentColor(int color) {
        mCurrentPaint.setColor(color);
        delayInvalidate();
    }

    public void setOriginalColor(int color) {
        mBasePaint.setColor(color);
        delayInvalidate();
    }

    /**
     * Later calls are ignored until the posted task runs, so several setter calls in a row give a
     * single invalidate; the task clears the flag on the UI thread.
     */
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
        // Every position here is a fraction of vW, so a call before the first layout works with vW
        // 0 and is redone from onSizeChanged.
        this.deeps = wds;
        // With no depths a single point sits at the top centre: gapW is 0.4*vW, gapW2 0.2*vW, so x
        // = 0.1*vW + 0.2*vW + 0.2*vW = 0.5*vW.
        if (deeps.length == 0) {
            gapW = (vW - vW * 0.1f * 2) / 2;
            gapW2 = gapW / 2;
            cxy = new float[1][2];
            cxy[0][0] = vW * 0.1f + gapW / 2 + gapW2;
            cxy[0][1] = 0;
        } else {
            // The inner width 0.8*vW is split into two slots per depth: vW 500 with three depths
            // gives gapW = 400/6 ≈ 66.67 and gapW2 = gapW/2 ≈ 33.33.
            gapW = (vW - vW * 0.1f * 2) / (deeps.length * 2);
            if (deeps.length == 1) {
                // One depth: gapW 0.4*vW and gapW2 0.2*vW centre the lone band between 0.3*vW and
                // 0.7*vW.
                gapW2 = gapW / 2;
            } else {
                gapW2 = gapW / (deeps.length - 1);
            }
            cxy = new float[deeps.length][2];
            for (int i = 0; i < deeps.length; i++) {
                float deep = deeps[i];
                // y falls linearly from 0.1*vW at depth 0 to 0 at depth baseDeep; with vW 500 a
                // depth of 5 gives 50 * 0.5 = 25.
                if (i == 0) {
                    if (deeps.length == 1) {
                        cxy[0] = new float[]{vW * 0.1f + gapW / 2 + gapW2, (vW * 0.1f) * (1 - (deep / baseDeep))};
                    } else {
                        // With several depths the first point is over the first band's centre,
                        // 0.1*vW + gapW/2: 50 + 33.33 = 83.33 in the example.
                        cxy[0] = new float[]{vW * 0.1f + gapW / 2, (vW * 0.1f) * (1 - (deep / baseDeep))};
                    }
                } else {
                    // Points after the first are spaced 2*gapW+gapW2 apart, each over its groove's
                    // centre. With the numbers above, cxy[1] lands at x=250.
                    cxy[i] = new float[]{vW * 0.1f + gapW / 2 + i * (gapW + gapW / 2 + gapW2 + gapW / 2), (vW * 0.1f) * (1 - (deep / baseDeep))};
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
        cornerRadii = new float[]{vW * 0.1f, vW * 0.1f, vW * 0.1f, vW * 0.1f,
                vW * 0.05f, vW * 0.05f, vW * 0.05f, vW * 0.05f};

        // Recomputes the control points for the new width from the depths already held.
        setWheelDeep(deeps);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 底盘
        mBasePath.reset();
        // 绘制底盘的圆角矩形
        mBasePath.moveTo(0, 0);
        mBasePath.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
        mBasePath.close();
        canvas.drawPath(mBasePath, mBasePaint);

        // 红色路径
        mCurrentPath.reset();
        // Without depths the coloured shape covers the whole panel, traced by hand as a rounded
        // rectangle with quadratic corners.
        if (deeps.length == 0) {
            mCurrentPath.moveTo(0, vW * 0.1f);
            mCurrentPath.quadTo(0, 0, vW * 0.1f, 0);
            mCurrentPath.lineTo(vW - vW * 0.1f, 0);
            mCurrentPath.quadTo(vW, 0, vW, vW * 0.1f);
            mCurrentPath.lineTo(vW, vH - vW * 0.05f);
            mCurrentPath.quadTo(vW, vH, vW - vW * 0.05f, vH);
            mCurrentPath.lineTo(vW * 0.05f, vH);
            mCurrentPath.quadTo(0, vH, 0, vH - vW * 0.05f);
            mCurrentPath.close();
        } else {
            // With depths the outline starts on the left edge at 0.1*vW, plus up to 0.2*vW more
            // the shallower the first depth is.
            mCurrentPath.moveTo(0, vW * 0.1f + vW * 0.2f * (1 - (deeps[0] / baseDeep)));
            float lastX = vW * 0.1f;
            // Each segment is a quadratic curve ending at the next control point; after the first,
            // its control point sits midway in x between the previous point and this one, at
            // 0.02*vW scaled by (1 - depth/baseDeep), so a full depth pulls it to y 0.
            for (int i = 0; i < cxy.length; i++) {
                float[] point = cxy[i];
                if (i == 0) {
                    if (deeps.length == 0) {
                        mCurrentPath.quadTo(0, vW * 0.02f, point[0], point[1]);
                    } else {
                        mCurrentPath.quadTo(0, (vW * 0.02f) * (1 - (deeps[0] / baseDeep)), point[0], point[1]);
                    }
                } else {
                    mCurrentPath.quadTo(lastX + (point[0] - lastX) / 2, (vW * 0.02f) * (1 - (deeps[i] / baseDeep)), point[0], point[1]);
                }
                lastX = point[0];
            }
            // When exactly three depths all equal baseDeep, every point is on y 0, and a straight
            // line carries the top edge on to 0.9*vW.
            if (deeps.length == 3 && deeps[0] == baseDeep && deeps[1] == baseDeep && deeps[2] == baseDeep) {
                mCurrentPath.lineTo(vW - vW * 0.1f, 0);
            }
            // The end lands on the right edge: with several depths at 0.1*vW plus up to 0.1*vW for
            // a shallow last depth, and with one depth at the fixed height 0.1*vW.
            if (deeps.length > 1) {
                mCurrentPath.quadTo(vW, (vW * 0.02f) * (1 - (deeps[deeps.length - 1] / baseDeep)), vW,
                        vW * 0.1f + (vW * 0.1f) * (1 - (deeps[deeps.length - 1] / baseDeep)));
            } else {
                mCurrentPath.quadTo(vW, vW * 0.02f, vW, vW * 0.1f);
            }

            // The bottom corners use radius 0.05*vW; close() draws the left side back up to the
            // start.
            mCurrentPath.lineTo(vW, vH - vW * 0.05f);
            mCurrentPath.quadTo(vW, vH, vW - vW * 0.05f, vH);
            mCurrentPath.lineTo(vW * 0.05f, vH);
            mCurrentPath.quadTo(0, vH, 0, vH - vW * 0.05f);
            mCurrentPath.close();
        }
        canvas.drawPath(mCurrentPath, mCurrentPaint);


        // 浅色底盘
        mArcPath.reset();
        // Quadratic curve from 0.05*vW in from the right to 0.05*vW in from the left, with its
        // control point at 0.6*vH, so its top reaches 0.8*vH; close() shuts it along the bottom
        // edge.
        mArcPath.moveTo(vW - vW * 0.05f, vH);
        mArcPath.quadTo(vW / 2f, vH / 10f * 6, vW * 0.05f, vH);
        mArcPath.close();
        canvas.drawPath(mArcPath, mWhitePaint);

        // 纹路
        mGroovePath.reset();
        // One depth: a single band from 0.3*vW to 0.7*vW, running from the top down to 0.36*vH.
        if (deeps.length == 1) {
            float lastX = vW * 0.1f + gapW2;
            mGroovePath.moveTo(lastX, 0);
            mGroovePath.lineTo(lastX, vH * 0.36f);
            lastX += gapW;
            mGroovePath.lineTo(lastX, vH * 0.36f);
            mGroovePath.lineTo(lastX, 0);
        } else {
            // Bands are gapW wide and gapW + gapW2 apart; even steps go down to 0.36*vH, across
            // and back up, odd steps move along the top. With vW 500 and three depths the bands
            // span 50–116.67, 216.67–283.33 and 383.33–450, centred on the control points. With no
            // depths the loop never runs.
            float lastX = vW * 0.1f;
            mGroovePath.moveTo(lastX, 0);
            for (int i = 0; i < deeps.length * 2; i++) {
                if (i % 2 == 0) {
                    mGroovePath.lineTo(lastX, vH * 0.36f);
                    lastX += gapW;
                    mGroovePath.lineTo(lastX, vH * 0.36f);
                } else {
                    lastX += gapW2 + gapW;
                }
                mGroovePath.lineTo(lastX, 0);
            }
        }
        canvas.drawPath(mGroovePath, mWhitePaint);
    }
}
