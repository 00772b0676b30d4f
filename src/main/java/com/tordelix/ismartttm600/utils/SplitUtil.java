/*
 * Estimates how much of the screen width the activity's window occupies, by dividing the visible
 * display frame width by the real display width, both in pixels. isSplit and getSplitWidth split
 * at a ratio of 0.55. getSplitMode sorts the ratio into four bands with cut points at 0.35, 0.55
 * and 0.75.
 */
package com.tordelix.ismartttm600.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.tordelix.ismartttm600.entity.SplitMode;

/**
 * @Description 分屏辅助工具
 */
public class SplitUtil {

    /**
     * On a 1080-pixel-wide screen, a 540-pixel frame gives a ratio of 0.5, so this returns true. A
     * 1080-pixel frame gives 1.0 and returns false.
     */
    public static boolean isSplit(Activity activity) {
        Point realSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        int screenWidth = realSize.x;


        Rect outRect = new Rect();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(outRect);

        float ratio = outRect.width() / ((float) screenWidth);
        Log.e("Vane", "ratio = " + ratio);
        return ratio <= 0.55f;
    }

    public static int getSplitWidth(Activity activity){
        Point realSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        int screenWidth = realSize.x;


        Rect outRect = new Rect();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(outRect);

        float ratio = outRect.width() / ((float) screenWidth);
        Log.e("Vane", "getSplitWidth ratio = " + ratio);
        // On a 1080-pixel screen, a split window gives 540*0.92 = 496.8, cast to 496. A full
        // window gives 993.6, cast to 993.
        double width = ratio <= 0.55f ? screenWidth / 2f : screenWidth;
        return (int)(width * 0.92);
    }

    public static SplitMode getSplitMode(Activity activity){
        Point realSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        int screenWidth = realSize.x;


        Rect outRect = new Rect();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(outRect);

        float ratio = outRect.width() / ((float) screenWidth);
        Log.e("Vane", "ratio = " + ratio);
        // The bands are checked in ascending order, so the first bound the ratio fits decides the
        // mode. For example, 0.6 fails 0.35 and 0.55 but meets 0.75, giving THREE_QUARTERS.
        // Anything above 0.75 is FULL.
        if (ratio <= 0.35f){
            return SplitMode.ONE_QUARTER;
        }else if (ratio <= 0.55f){
            return SplitMode.HALF;
        }else if (ratio <= 0.75f){
            return SplitMode.THREE_QUARTERS;
        }else {
            return SplitMode.FULL;
        }
    }

}
