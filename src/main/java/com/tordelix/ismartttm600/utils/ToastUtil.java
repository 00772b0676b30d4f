/*
 * Shows custom-layout toasts built from a static Activity that callers must assign first, because
 * every show path inflates through activity and builds its Toast from it. The Context-taking
 * shortToast and longToast overloads only resolve string resources and do nothing when the context
 * is null. They then delegate to show(text, duration) or show(text, duration, gravity). Both show
 * variants inflate resource, or the default layout when it is 0, put the text into toast_message
 * and set a gravity. In split-screen, width-mismatched or non-landscape windows they re-centre the
 * toast horizontally. showInstanceToast instead lazily builds one shared Toast and reuses it,
 * changing only its text.
 */
package com.tordelix.ismartttm600.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.tordelix.ismartttm600.R;

public class ToastUtil {
  /**
   * Shared toast and text view for showInstanceToast; created once and reused, so repeated calls
   * replace the text instead of stacking toasts.
   */
  private static Toast mToast;
  private static TextView mTextView;

  /**
   * Last toast made by show(text, duration, canclePre), kept so the next call can cancel it when
   * canclePre is true.
   */
  private static Toast toast;
  /**
   * Custom layout id from initLayoutResourceID; 0 selects the default layout, and the layout needs
   * a toast_message view for the text to be set.
   */
  private static int resource;

  public static Activity activity; //这里留给开发者传进来

  public static void initLayoutResourceID(int layoutId) {
    resource = layoutId;
  }

  /**
   * The passed context only resolves the string; the toast itself is built from the static
   * activity.
   */
  public static void shortToast(Context context, int resId) {
    if (context != null) {
      ToastUtil.show(context.getString(resId), Toast.LENGTH_SHORT);
    }
  }

  public static void shortToast(Context context, String text) {
    if (context != null) {
      ToastUtil.show(text, Toast.LENGTH_SHORT);
    }
  }

  public static void longToast(Context context, int resId) {
    if (context != null) {
      ToastUtil.show(context.getString(resId), Toast.LENGTH_LONG);
    }
  }

  public static void longToast(Context context, String text) {
    if (context != null) {
      ToastUtil.show(text, Toast.LENGTH_LONG);
    }
  }

  public static void shortToast(Context context, int resId, int gravity) {
    if (context != null) {
      ToastUtil.show(context.getString(resId), Toast.LENGTH_SHORT, gravity);
    }
  }

  public static void shortToast(Context context, String text, int gravity) {
    if (context != null) {
      ToastUtil.show(text, Toast.LENGTH_SHORT, gravity);
    }
  }

  public static void longToast(Context context, int resId, int gravity) {
    if (context != null) {
      ToastUtil.show(context.getString(resId), Toast.LENGTH_LONG, gravity);
    }
  }

  public static void longToast(Context context, String text, int gravity) {
    if (context != null) {
      ToastUtil.show(text, Toast.LENGTH_LONG, gravity);
    }
  }

  public static void show(String text) {
    show(text, Toast.LENGTH_SHORT);
  }

  public static void show(String text, int duration) {
    // Defaults to stacking: the previous toast is not cancelled.
    ToastUtil.show(text, duration, false);
  }

  /**
   * @param text
   * @param duration
   * @param canclePre false 叠加 true 取消上一个
   */
  public static void show(String text, int duration, boolean canclePre) {
    // Null or empty text shows nothing; with canclePre the previous toast also stays, because the
    // cancel step is inside this check.
    if (!TextUtils.isEmpty(text)) {
      if (canclePre && toast != null) {
        toast.cancel();
      }
      toast = new Toast(activity);
      LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = null;
      if (resource != 0) {
        view = inflater.inflate(resource, null);
      } else {
        view = inflater.inflate(R.layout.layout_toast, null);
      }
      TextView tvText = view.findViewById(R.id.toast_message);
      if (tvText != null) {
        tvText.setText(text);
      }

      toast.setView(view);
      toast.setDuration(duration);

      // The gravity calls overwrite each other, so the last matching one wins. The default is
      // centre, then bottom on models whose name contains iSmartTool, then START with a computed x
      // whenever the window is split, width-mismatched or not landscape.
      toast.setGravity(Gravity.CENTER, 0, -50);
      // iSmartTool 机型在底部显示toast
      if (Build.MODEL != null && Build.MODEL.contains("iSmartTool")) {
        toast.setGravity(Gravity.BOTTOM, 0, 200);
      }
      if (ToastUtil.isMultiWindowMode(activity) || isMultiWindowModeByWidth(activity) || isNotLandscape(activity)) {
        // measure(0, 0) passes UNSPECIFIED specs, so the detached view reports its natural size.
        view.measure(0, 0);
        // Centres the toast in the width from getDisplayWidth, offset by the window's screen x.
        // For a width of 1080, a 400 px toast and a window whose left edge is at 540, x is (1080 -
        // 400) / 2 + 540 = 880.
        int x = (ToastUtil.getDisplayWidth(activity) - view.getMeasuredWidth()) / 2 + ToastUtil.decorViewX(activity);
        toast.setGravity(Gravity.START, x, -50);
      }
      toast.show();
    }
  }

  /**
   * Returns the decor view's left edge in screen coordinates, or 0 when the context is not an
   * Activity.
   */
  public static int decorViewX(Context context) {
    int x = 0;
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      View decorView = activity.getWindow().getDecorView();
      int locationOnScreen[] = new int[2];
      decorView.getLocationOnScreen(locationOnScreen);
      x = locationOnScreen[0];
    }
    return x;
  }

  public static boolean isMultiWindowMode(Context context) {
    boolean result = false;
    // Below API 24, or for a non-Activity context, this reports false without asking SplitUtil.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (context instanceof Activity) {
        return SplitUtil.isSplit((Activity) context);
      }
    }
    return result;
  }

  public static boolean isNotLandscape(Context mContext) {
    boolean isNotLandscape = false;
    // Returns false when resources or configuration are missing, so such contexts skip the
    // re-positioning.
    if (mContext.getResources() != null && mContext.getResources().getConfiguration() != null) {
      isNotLandscape = mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
    return isNotLandscape;
  }

  /**
   * Treats a mismatch between the default display's width and the width in the activity's (or its
   * parent's) resource metrics as a resized window.
   */
  public static boolean isMultiWindowModeByWidth(Context context) {
    if (!(context instanceof Activity)) return false;
    Activity activity = (Activity) context;
    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    DisplayMetrics displayMetrics2 = (activity.getParent() != null) ? activity.getParent().getResources().getDisplayMetrics() :
            activity.getResources().getDisplayMetrics();
    if (displayMetrics2.widthPixels != displayMetrics.widthPixels) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Requires an Activity, since any other Context fails the cast. Returns the resource-metrics
   * width, taken from the parent activity when one exists.
   */
  public static int getDisplayWidth(Context context) {
    Activity activity = (Activity) context;
    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);

    DisplayMetrics displayMetrics2 = (activity.getParent() != null) ? activity.getParent().getResources().getDisplayMetrics() :
            activity.getResources().getDisplayMetrics();
    return displayMetrics2.widthPixels;
  }

  /**
   * @param text     toast文本内容
   * @param duration toast显示时长
   */
  public static void show(String text, int duration, int gravity) {
    // Follows the same flow as the canclePre variant, but with a caller-chosen gravity and a local
    // Toast that later calls cannot cancel. It has no model-specific bottom placement, and the
    // split-screen override still replaces the gravity.
    if (!TextUtils.isEmpty(text)) {
      Toast toast = new Toast(activity);
      LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View view = null;
      if (resource != 0) {
        view = inflater.inflate(resource, null);
      } else {
        view = inflater.inflate(R.layout.layout_toast, null);
      }
      TextView tvText = view.findViewById(R.id.toast_message);
      if (tvText != null) {
        tvText.setText(text);
      }
      toast.setGravity(gravity, 0, -50);

      toast.setView(view);
      toast.setDuration(duration);
      if (ToastUtil.isMultiWindowMode(activity) || isMultiWindowModeByWidth(activity) || isNotLandscape(activity)) {
        view.measure(0, 0);
        int x = (ToastUtil.getDisplayWidth(activity) - view.getMeasuredWidth()) / 2 + ToastUtil.decorViewX(activity);
        toast.setGravity(Gravity.START, x, -50);
      }
      toast.show();
    }
  }

  @SuppressLint("InflateParams")
  public static void showInstanceToast(String text) {
    // Double-checked lazy creation under the class lock. The Toast uses the application context,
    // inflation goes through activity, and the default layout is used whatever resource holds.
    if (mToast == null) {
      synchronized (ToastUtil.class) {
        if (mToast == null) {
          mToast = new Toast(activity.getApplicationContext());
          LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          View view = inflater.inflate(R.layout.layout_toast, null);
          TextView tvText = view.findViewById(R.id.toast_message);
          if (tvText != null) {
            mTextView = tvText;
          }
          mToast.setDuration(Toast.LENGTH_SHORT);
          mToast.setGravity(Gravity.CENTER, 0, -50);
          mToast.setView(view);
        }
      }
    }
    if (mTextView != null) {
      mTextView.setText(text);
      mToast.show();
    }
    // 如果mTextView为空,说明布局中没有toast_message控件
  }
}
