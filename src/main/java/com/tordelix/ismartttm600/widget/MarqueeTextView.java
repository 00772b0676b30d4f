package com.tordelix.ismartttm600.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text view that scrolls text too long to fit. It always reports itself focused, since
 * a marquee only runs on a focused (or selected) view.
 */
public class MarqueeTextView extends AppCompatTextView {

  public MarqueeTextView(@NonNull Context context) {
    super(context);
    init();
  }

  public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setMarqueeRepeatLimit(-1);
  }

  @Override
  public boolean isFocused() {
    return true;
  }
}
