/*
 * Shows a QR code dialog with a success panel holding the code and a failure panel. setQRMessage
 * encodes a string with ZXing into a pixel array and builds a bitmap from it. It can draw a scaled
 * logo over the bitmap's centre, then sets the result as the image view's background.
 * setConnectNetwork chooses which panel is visible and toasts on failure. Both close controls
 * dismiss the dialog through the shared click handler.
 */
package com.tordelix.ismartttm600.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.utils.ToastUtil;

import java.util.Hashtable;

public class QRCodeShareDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

  private ImageView ivQRCode;

  private View mContentView;

  private Context mContext;
  private LinearLayout llCodeGenerateSuccess;
  private FrameLayout flCodeGenerateFailed;
  private ImageView ivQrCodeClear;
  private LinearLayout llQrcodeClear;

  /**
   * Views are looked up once here and reused by the setters, so the setters work any time after
   * construction.
   */
  public QRCodeShareDialog(Context context) {
    super(context);
    mContext = context;
    getContext().setTheme(R.style.dialog_normal);
    setCancelable(true);
    mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_share_by_qr_code, null, false);
    setContentView(mContentView);
    llCodeGenerateSuccess = mContentView.findViewById(R.id.ll_qr_code_generate_success);
    llQrcodeClear = mContentView.findViewById(R.id.ll_qrcode_clear);
    flCodeGenerateFailed = mContentView.findViewById(R.id.fl_qr_code_generate_failed);
    ivQRCode = mContentView.findViewById(R.id.iv_generated_qr_code);
    ivQrCodeClear = mContentView.findViewById(R.id.qrcode_clear);
    tvQrCodeTitle = mContentView.findViewById(R.id.tv_qr_code_title);
    setOnDismissListener(this);
    ivQrCodeClear.setOnClickListener(this);
    llQrcodeClear.setOnClickListener(this);
  }

  /**
   * The Boolean is unboxed, so a null argument throws NullPointerException.
   */
  public void setConnectNetwork(Boolean isNetwork) {
    if (isNetwork) {
      llCodeGenerateSuccess.setVisibility(View.VISIBLE);
      flCodeGenerateFailed.setVisibility(View.GONE);
    } else {
      llCodeGenerateSuccess.setVisibility(View.GONE);
      flCodeGenerateFailed.setVisibility(View.VISIBLE);
      // The failure toast goes through ToastUtil, so ToastUtil.activity must already be set.
      ToastUtil.show(mContext.getString(R.string.generated_qr_code_failed));
    }
  }

  /**
   * The drawable is set as the background rather than as image content, so it is stretched to the
   * view's bounds.
   */
  public void setIvQRCode(Drawable qrCode) {
    ivQRCode.setBackground(qrCode);
  }

  private TextView tvQrCodeTitle;

  public void setQRMessage(@Nullable String title, String name, String responseStr) {
    // -1 means no logo.
    setQRMessage(title, name, responseStr, -1);
  }

  public void setQRMessage(@Nullable String title, String version, String url, int logoRes) {
    // An empty title leaves the title view's visibility and text as they were.
    if (!TextUtils.isEmpty(title)) {
      tvQrCodeTitle.setVisibility(View.VISIBLE);
      tvQrCodeTitle.setText(title);
    }
    // Uses a fixed 200 by 200 px size, UTF-8, level H, a one-module margin and black on white,
    // with any logo at 20% of each side. An empty url yields a null bitmap.
    Bitmap bitmap = createQRCodeBitmap(url, 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE,
      logoRes == -1 ? null : BitmapFactory.decodeResource(
        mContext.getResources(), logoRes), 0.2F);

    ivQRCode.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
  }

  @Override
  public void show() {
    super.show();
  }

  /**
   * 生成二维码Bitmap
   *
   * @param content                   内容
   * @param width                     宽度
   * @param height                    高度
   * @param character_set             编码方式（一般使用UTF-8）
   * @param error_correction_level    容错率 （L：7% M：15% Q：25% H：30%）
   * @param margin                    空白边距（二维码与边框的空白区域）
   * @param color_black               黑色色块
   * @param color_white               白色色块
   * @param logoBitmap                logo图片（如不想添加logo传null）
   * @param logoPercent               logo所占百分比
   * @return 生成的二维码Bitmap，失败时返回null
   */
  public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                          String character_set, String error_correction_level,
                                          String margin, int color_black, int color_white, Bitmap logoBitmap, float logoPercent) {
    // 字符串内容判空
    if (TextUtils.isEmpty(content)) {
      return null;
    }
    // 宽和高>=0
    if (width < 0 || height < 0) {
      return null;
    }
    try {
/* 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
      Hashtable<EncodeHintType, String> hints = new Hashtable<>();
      // 字符转码格式设置
      if (!TextUtils.isEmpty(character_set)) {
        hints.put(EncodeHintType.CHARACTER_SET, character_set);
      }
      // 容错率设置
      if (!TextUtils.isEmpty(error_correction_level)) {
        // ZXing accepts these hints as strings, parsing the level letter and the margin number.
        hints.put(EncodeHintType.ERROR_CORRECTION, error_correction_level);
      }
      // 空白边距设置
      if (!TextUtils.isEmpty(margin)) {
        hints.put(EncodeHintType.MARGIN, margin);
      }
      /* 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
      BitMatrix bitMatrix = new QRCodeWriter().encode(content,
        BarcodeFormat.QR_CODE, width, height, hints);
/* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
          if (bitMatrix.get(x, y)) {
            // Indexing is row-major: with width 200, cell (x 3, y 2) lands at 2 * 200 + 3 = 403.
            pixels[y * width + x] = color_black;// 黑色色块像素设置
          } else {
            pixels[y * width + x] = color_white;// 白色色块像素设置
          }
        }
      }

/* 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
      Bitmap bitmap = Bitmap.createBitmap(width, height,
        Bitmap.Config.ARGB_8888);
      // The stride equals width because the array holds the rows back to back.
      bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
      if (logoBitmap != null) {
        return addLogo(bitmap, logoBitmap, logoPercent);
      }
      return bitmap;
    } catch (WriterException e) {
      // Only WriterException is caught; it is logged and the method returns null.
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 在二维码中间添加Logo图案
   */
  private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
    if (src == null) {
      return null;
    }
    if (logo == null) {
      return src;
    }
    // 获取图片的宽高
    int srcWidth = src.getWidth();
    int srcHeight = src.getHeight();
    int logoWidth = logo.getWidth();
    int logoHeight = logo.getHeight();
    // A percent outside 0 to 1 falls back to 20%.
    if (logoPercent < 0F || logoPercent > 1F) {
      logoPercent = 0.2F;
    }
    Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight,
      Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Copies the code into a fresh bitmap, so src is not drawn on.
    canvas.drawBitmap(src, 0, 0, null);
    // Scaling about the centre shrinks the logo, drawn at natural size around that centre, to the
    // requested share. For a 200 px code, a 100 px logo and 0.2, the scale is 0.4, and a logo
    // drawn from 50 to 150 ends up from 80 to 120, i.e. 40 px.
    canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent
      / logoHeight, (float) (srcWidth / 2),
      (float) (srcHeight / 2));
    canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2,
      srcHeight / 2 - logoHeight / 2, null);
    return bitmap;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
  }

  @Override
  public void onClick(View v) {
    // Both the close icon and its container dismiss the dialog.
    switch (v.getId()) {
      case R.id.qrcode_clear:
      case R.id.ll_qrcode_clear:
        dismiss();
        break;
    }
  }
}
