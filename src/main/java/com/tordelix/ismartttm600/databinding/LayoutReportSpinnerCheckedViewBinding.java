/*
 * View binding for a layout whose root is itself a single TextView, so getRoot() and textView1
 * return the same object. Both inflate overloads inflate without attaching, add the view to the
 * parent only when asked, and then end in bind.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordelix.ismartttm600.R;

public final class LayoutReportSpinnerCheckedViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView1;

  private LayoutReportSpinnerCheckedViewBinding(@NonNull TextView rootView,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportSpinnerCheckedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportSpinnerCheckedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned root as the inflated
    // TextView rather than the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_report_spinner_checked_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportSpinnerCheckedViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation does not stop a null at run time, and
    // this gives an exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: the root is cast directly, so a view that is not a TextView fails
    // here with ClassCastException.
    TextView textView1 = (TextView) rootView;
    return new LayoutReportSpinnerCheckedViewBinding((TextView) rootView, textView1);
  }
}
