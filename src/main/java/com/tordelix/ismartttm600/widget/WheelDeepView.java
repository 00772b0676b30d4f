/*
 * Inflates a layout holding a WheelCurveView, up to six depth labels with spacers, a large centre
 * text and a warning icon, and keeps the labels in step with the curve. onFinishInflate inflates
 * the layout and then looks up every child, so the public setters work only after inflation has
 * finished. setWheelDeep formats each depth with the given unit into the labels and passes the
 * same values as a float array to the curve. setBtmColor forwards to the curve's fill colour.
 */
package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.utils.UnitTranslationUtil;

import java.util.ArrayList;

/**
 * wheelDeep
 */
public class WheelDeepView extends LinearLayout {

    private WheelCurveView vViewRedT;

    private LinearLayout llSpText;

    private TextView tvText02;

    private TextView tvText03;

    private TextView tvText04;

    private TextView tvText05;

    private TextView tvText06;

    private TextView tvText01;

    private Space spText02;

    private Space spText03;

    private Space spText04;

    private Space spText05;

    private Space spText06;

    private TextView tvBigSize;

    private ImageView iv01;

    private View flViewContainer;

    private View flWH;

    /**
     * Passed to setViewSize when inflation finishes; setScaling only stores a new value and does
     * not reapply it.
     */
    private float scaling = 0.86F;

    public float getScaling() {
        return scaling;
    }

    public void setScaling(float scaling) {
        this.scaling = scaling;
    }

    public WheelDeepView(Context context) {
        this(context, null);
    }

    public WheelDeepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDeepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

    }

    // 是否显示警告图标
    public void isWarning(boolean warning) {
        // INVISIBLE keeps the icon's space in the layout, so hiding it does not shift the views
        // beside it.
        iv01.setVisibility(warning ? VISIBLE : INVISIBLE);
    }

    public void setCenterText(String size) {
        // Each call makes the text visible, and nothing here hides it again.
        tvBigSize.setVisibility(VISIBLE);
        tvBigSize.setText(size);
    }

    public void setWheelDeep(ArrayList<Float> wds, int unit) {
        // Null or empty input returns early and leaves both the labels and the curve unchanged.
        if (wds == null) return;
        int size = wds.size();
        if (size == 0) return;
        // Labels 2 to 6 are hidden first, so ones shown by an earlier, longer list go.
        for (View label : new View[]{spText02, tvText02, spText03, tvText03, spText04, tvText04, spText05, tvText05, spText06, tvText06}) label.setVisibility(GONE);
        // The cases have no break, so a size of 4 runs cases 4, 3 and 2 and fills those labels.
        // Sizes above 6 match no case, so only label 1 shows while the curve still gets every
        // value.
        switch (size) {
            case 6:
                spText06.setVisibility(VISIBLE);
                tvText06.setVisibility(VISIBLE);
                tvText06.setText(UnitTranslationUtil.INSTANCE.getDeepString(unit, wds.get(5)));
            case 5:
                spText05.setVisibility(VISIBLE);
                tvText05.setVisibility(VISIBLE);
                tvText05.setText(UnitTranslationUtil.INSTANCE.getDeepString(unit, wds.get(4)));
            case 4:
                spText04.setVisibility(VISIBLE);
                tvText04.setVisibility(VISIBLE);
                tvText04.setText(UnitTranslationUtil.INSTANCE.getDeepString(unit, wds.get(3)));
            case 3:
                spText03.setVisibility(VISIBLE);
                tvText03.setVisibility(VISIBLE);
                tvText03.setText(UnitTranslationUtil.INSTANCE.getDeepString(unit, wds.get(2)));
            case 2:
                spText02.setVisibility(VISIBLE);
                tvText02.setVisibility(VISIBLE);
                tvText02.setText(UnitTranslationUtil.INSTANCE.getDeepString(unit, wds.get(1)));
        }
        // Label 1 is set for every non-empty list, so a single value shows only this label.
        tvText01.setVisibility(VISIBLE);
        tvText01.setText(UnitTranslationUtil.INSTANCE.getDeepString(unit, wds.get(0)));

        // The curve takes a primitive float array and batches its own redraw after receiving it.
        float[] floats = new float[wds.size()];
        for (int i = 0; i < wds.size(); i++) {
            floats[i] = wds.get(i);
        }
        vViewRedT.setWheelDeep(floats);
    }

    public void setBtmColor(int color) {
        // Colours the curve's depth shape, not its grey panel; the redraw follows up to 60 ms
        // later.
        vViewRedT.setCurrentColor(color);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups in initView must come after the inflate, since findViewById only searches
        // children already added to this view.
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.layout_wheel_deep_frg, this);
        initView();
        setViewSize(scaling);
    }

    public void setViewSize(float scaling) {
    }

    /**
     * The int cast truncates toward zero: at density 1.5, 1 dp becomes 1 px.
     */
    private int dp2px(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * Same conversion for sp, which also follows the user's font scale.
     */
    private int sp2px(float sip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sip, getResources().getDisplayMetrics());
    }

    private void initView() {
        vViewRedT = findViewById(R.id.v_view_redT);
        llSpText = findViewById(R.id.ll_sp_text);

        tvText01 = findViewById(R.id.tv_text_01);
        spText02 = findViewById(R.id.sp_text_02);
        tvText02 = findViewById(R.id.tv_text_02);
        spText03 = findViewById(R.id.sp_text_03);
        tvText03 = findViewById(R.id.tv_text_03);
        spText04 = findViewById(R.id.sp_text_04);
        tvText04 = findViewById(R.id.tv_text_04);
        spText05 = findViewById(R.id.sp_text_05);
        tvText05 = findViewById(R.id.tv_text_05);
        spText06 = findViewById(R.id.sp_text_06);
        tvText06 = findViewById(R.id.tv_text_06);

        tvBigSize = findViewById(R.id.tv_big_size);
        iv01 = findViewById(R.id.iv_01);

        flViewContainer = findViewById(R.id.fl_view_container);
        flWH = findViewById(R.id.fl_w_h);
    }


}
