package com.tordelix.ismartttm600.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide helper; the singleton holds no state, so sharing one instance changes nothing between
 * calls.
 */
public class GlideLoader {

    private static GlideLoader loader;

    public static GlideLoader getInstance() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }

    /**
     * 加载方形圆角图片
     *
     * @param imageView    封面ImageView
     * @param uri          封面图片
     * @param roundPixels  圆角像素
     */
    public void loadRadiusPic(ImageView imageView, String uri,
                              int roundPixels) {

        // The request is tied to the ImageView's own context rather than a stored one.
        Context context = imageView.getContext();

        // uri is text, so Glide loads it as a URL, content uri or path. roundPixels is the corner
        // radius in pixels for both the main image and the thumbnail.
        Glide.with(context)
                .load(uri)
                .placeholder(0)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundPixels)))
                .thumbnail(loadTransform(context, 0, roundPixels))
                .into(imageView);
    }

    /**
     * Builds the thumbnail request: it is centre-cropped first, then rounded with the same radius.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int resId, int round) {
        return Glide.with(context)
                .load(resId)
                .apply(new RequestOptions().centerCrop()
                        .transform(new RoundedCorners(round)));
    }



}
