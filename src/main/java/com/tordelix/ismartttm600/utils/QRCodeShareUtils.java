/*
 * Shows a share dialog and, for a logged-in user, a QR code for a URL. The last URL and its QR
 * image, as a Base64 PNG, are cached through PreferencesManager, so sharing the same URL again
 * decodes the cached image instead of re-encoding. Create2DCode turns text into a black-and-white
 * ARGB bitmap using ZXing. bitmapToString and stringToBitmap convert between a bitmap and its
 * cached text form.
 */
package com.tordelix.ismartttm600.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.tordelix.ismartttm600.widget.QRCodeShareDialog;

import java.io.ByteArrayOutputStream;

public class QRCodeShareUtils {

    /**
     * Holds the bitmap from the latest share call, either freshly encoded or decoded from the
     * cache.
     */
    private Bitmap qrCode;

    private static QRCodeShareUtils instance = null;

    /**
     * Replaced by a new dialog on every share call.
     */
    private QRCodeShareDialog codeShareDialog;

    private String filePath;

    public static QRCodeShareUtils getInstance() {

        if (instance == null) {
            synchronized (QRCodeShareUtils.class) {
                if (instance == null) {
                    instance = new QRCodeShareUtils();
                }
            }

        }
        return instance;
    }

    /**
     * Shows the share dialog. When isLogin is true it sets a QR image for url, reusing the
     * cached image if url matches the URL it was made for. If anything fails, the dialog still
     * shows, just without an image.
     */
    public void share(String url, Activity activity, Boolean isLogin) {
        String savedUrl = PreferencesManager.getInstance(activity.getApplicationContext()).getUrl();
        codeShareDialog = new QRCodeShareDialog(activity);
        codeShareDialog.setConnectNetwork(isLogin);
        Log.i("lhzh url", url);
        Log.i("lhzh urlStr", savedUrl);
        // isLogin must not be null, because this unboxing happens outside the try.
        if (isLogin) {
            try {
                    // A null url throws here, and the catch then shows the dialog without an
                    // image.
                    if (url.equals(savedUrl)) {//url 未变，使用已保存的二维码

                        String str = PreferencesManager.getInstance(activity.getApplicationContext()).getQrCode();
                        qrCode = stringToBitmap(str);
                    } else {
                        // A new URL is encoded at 300x300 and cached, with the URL, as a Base64
                        // PNG for later calls.
                        qrCode = Create2DCode(url, 300, 300);

                        // If Create2DCode returned null, this call throws, so neither the image
                        // nor the URL is cached.
                        String str = bitmapToString(qrCode);
                        PreferencesManager.getInstance(activity.getApplicationContext()).setQrCode(str);
                        PreferencesManager.getInstance(activity.getApplicationContext()).setUrl(url);
                    }
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), qrCode);

                    codeShareDialog.setIvQRCode(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        codeShareDialog.show();


    }

    /**
     * Encoding at the final size keeps the modules sharp. The returned bitmap takes the matrix's
     * own width and height.
     */
    public static Bitmap Create2DCode(String str,int wid,int hei) {
        try {
            //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, wid,hei);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if(matrix.get(x, y)){
                        // Pixels are stored row by row: at width 300, module (2,1) goes to index
                        // 1*300+2 = 302. A set module becomes opaque black, and an unset one
                        // opaque white.
                        pixels[y * width + x] = 0xff000000;
                    }else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //通过像素数组生成bitmap
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when ZXing cannot encode the text.
        return null;
    }


    //string转成bitmap
    public static Bitmap stringToBitmap(String string) {
        //字符串转图片
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;

            // Uses Base64.DEFAULT to match bitmapToString. Malformed text throws and is caught, so
            // null is returned. decodeByteArray also returns null for bytes that are not an image.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);

            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

        }catch (Exception e){

            e.printStackTrace();

        }

        return bitmap;
    }

    //bitmap转成String
    public static String bitmapToString(Bitmap bitmap){
        //图片转字符串

        // 将Bitmap转换成字符串

        String string ;

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        // PNG is lossless, so the quality value 100 has no effect and the cached QR code keeps
        // exact pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);

        byte[] bytes = bStream.toByteArray();

        string = Base64.encodeToString(bytes,Base64.DEFAULT);

        return string;

    }

}
