/*
 * Loads images into ImageViews through Glide, and converts drawables into bitmaps or stored image
 * Uris. The url overloads of load and loadRadius all pass to the five-argument String load, where
 * 0 for radiusDP selects plain center-crop options and 0 for drawableId selects the shared
 * photo_place_holder_p drawable. loadRound and the Uri load repeat the same pattern on their own.
 * Each loader returns early if the view's context is a finishing or destroyed Activity, and the
 * url loaders percent-decode with decodeUrl before handing the url to Glide.
 */
package com.quadetor.business.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.quadetor.base.tool.AppExtKt;
import com.quadetor.base.utils.SecurityUtils;
import com.quadetor.business.listener.IGlideListener;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.UUID;

/**
 * DESC: 图片加载工具类
 */
public class ImageUtils {

    /**
     * Circular variant: id is used as both placeholder and error drawable with no fallback for 0,
     * and an empty url leaves the view as it is.
     */
    public static void loadRound(ImageView view, String url, @DrawableRes int id) {
        //检查Activity状态
        Activity context;
        // The state check runs only when the context is itself an Activity; a wrapped context
        // skips it and the load goes ahead.
        if (view.getContext() instanceof Activity) {
            context = (Activity) view.getContext();
            if (context == null || context.isFinishing() || context.isDestroyed()) return;
        }

        //非空判断, 例如当图片URL书籍为空时
        try {
            if (!SecurityUtils.isEmpty(url)) {
                // The url is percent-decoded first, e.g. "a%20b.jpg" becomes "a b.jpg"; "+" stays
                // and a malformed escape such as "%zz" leaves the url as it is.
                final String realUrl = decodeUrl(url);
                Glide.with(view)
                        .asDrawable()
                        .load(realUrl)
                        .placeholder(id)
                        .error(id)
                        .apply(ImageUtils.getGlideOptions())
                        .circleCrop()
                        .into(view);
            }
        } catch (UnsupportedEncodingException e) {
            // decodeUrl declares this exception, but UTF-8 is a charset every Java platform must
            // support, so this branch is not expected to run.
            e.printStackTrace();
        }
    }

    /**
     * 加载到指定ImageView
     *
     * @param view view
     * @param url url
     */
    public static void load(ImageView view, String url) {
        // Defaults to no radius, the shared placeholder and no listener.
        load(view, url, 0, 0, null);
    }

    /**
     * 加载到指定ImageView
     * 带圆角的处理，单位是dp
     *
     * @param view view
     * @param url url
     */
    public static void loadRadius(@NonNull ImageView view, String url, float radiusDP) {
        load(view, url, radiusDP, 0, null);
    }

    /**
     * 加载到指定ImageView，如果url为空，显示默认drawable
     *
     * @param view view
     * @param url url
     * @param drawableId 默认图片资源id
     */
    public static void load(ImageView view, String url, @DrawableRes int drawableId) {
        load(view, url, 0, drawableId, null);
    }

    public static void loadRadius(@NonNull ImageView view, String url, float radiusDP, IGlideListener listener) {
        load(view, url, radiusDP, 0, listener);
    }

    /**
     * 加载到指定ImageView，如果url为空，显示默认drawable
     * 带圆角的处理，单位是dp
     *
     * @param view view
     * @param url url
     * @param drawableId 默认图片资源id
     */
    public static void load(ImageView view, String url, float radiusDP, @DrawableRes int drawableId) {
        load(view, url, radiusDP, drawableId, null);
    }

    /**
     * 加载到指定ImageView，如果url为空，显示默认drawable
     * 带圆角的处理，单位是dp
     *
     * @param view view
     * @param url url
     * @param drawableId 默认图片资源id
     */
    public static void loadRadius(@NonNull ImageView view, String url, float radiusDP, @DrawableRes int drawableId, IGlideListener listener) {
        load(view, url, radiusDP, drawableId, listener);
    }

    public static void load(ImageView view, String url, IGlideListener listener) {
        load(view, url, 0, 0, listener);
    }

    public static void load(ImageView view, Uri uri, float radiusDP, @DrawableRes int drawableId) {
        load(view, uri, radiusDP, drawableId, null);
    }

    /**
     * The core String loader that every url overload of load and loadRadius reaches.
     */
    public static void load(ImageView view, String url, float radiusDP, int drawableId, IGlideListener listener) {

        //检查Activity状态
        Activity context;
        if (view.getContext() instanceof Activity) {
            context = (Activity) view.getContext();
            if (context == null || context.isFinishing() || context.isDestroyed()) return;
        }

        //非空判断, 例如当图片URL书籍为空时
        try {
            if (!SecurityUtils.isEmpty(url)) {
                final String realUrl = decodeUrl(url);
                Glide.with(view)
                        .asDrawable()
                        .load(realUrl)
                        .placeholder(0 == drawableId ? com.quadetor.base.R.drawable.photo_place_holder_p : drawableId)
                        .error(0 == drawableId ? com.quadetor.base.R.drawable.photo_place_holder_p : drawableId)
                        .apply(0 == radiusDP ? ImageUtils.getGlideOptions() : getRadiusGlideOptions(radiusDP))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (listener != null) listener.onFailed(e);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (listener != null) listener.onLoaded();
                                return false;
                            }
                        })
                        .into(view);
            } else {
                // With no url, any pending load is cleared and the placeholder is set directly.
                Glide.with(view).clear(view);
                view.setImageResource(0 == drawableId ? com.quadetor.base.R.drawable.photo_place_holder_p : drawableId);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uri variant with the same placeholder, radius and listener handling, but with no empty check
     * and no decoding; the uri goes to Glide as given.
     */
    public static void load(ImageView view, Uri uri, float radiusDP, int drawableId, IGlideListener listener) {

        //检查Activity状态
        Activity context;
        if (view.getContext() instanceof Activity) {
            context = (Activity) view.getContext();
            if (context == null || context.isFinishing() || context.isDestroyed()) return;
        }

        Glide.with(view)
                .asDrawable()
                .load(uri)
                .placeholder(0 == drawableId ? com.quadetor.base.R.drawable.photo_place_holder_p : drawableId)
                .error(0 == drawableId ? com.quadetor.base.R.drawable.photo_place_holder_p : drawableId)
                .apply(0 == radiusDP ? ImageUtils.getGlideOptions() : getRadiusGlideOptions(radiusDP))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) listener.onFailed(e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) listener.onLoaded();
                        return false;
                    }
                })
                .into(view);
    }

    public static String decodeUrl(String url) throws UnsupportedEncodingException {
        try {
            // URLDecoder turns "+" into a space, so each "+" is first escaped to %2B and decodes
            // back to "+", e.g. "a+b%20c" becomes "a+b c".
            return URLDecoder.decode(url.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    public static RequestOptions getGlideOptions() {

        // The encode format applies when Glide writes transformed bitmaps to its disk cache:
        // WEBP_LOSSLESS from API level R up, the older WEBP constant below that.
        RequestOptions options = new RequestOptions()
                .encodeFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop());
        return options;
    }

    /**
     * Builds a new options object on each call; the radius becomes pixels at the device density,
     * e.g. 8 dp at density 2.0 gives 16 px.
     */
    public static RequestOptions getRadiusGlideOptions(float radiusDP) {


        BitmapTransformation trans = new RoundedCorners(SizeUtils.dp2px(radiusDP));
        RequestOptions options = new RequestOptions()
                .encodeFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop(), trans);
        return options;
    }



    /**
     * A BitmapDrawable returns its own backing bitmap; any other drawable is drawn into a new
     * ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(@NonNull View v, @NonNull Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width;
            // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, takes the
            // view's size. If the view has not been laid out, that size is 0 and
            // Bitmap.createBitmap throws IllegalArgumentException.
            if (drawable.getIntrinsicWidth() <= 0) {
                width = v.getWidth();
            } else {
                width = drawable.getIntrinsicWidth();
            }

            int height;
            if (drawable.getIntrinsicHeight() <= 0) {
                height = v.getHeight();
            } else {
                height = drawable.getIntrinsicHeight();
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // setBounds changes the drawable's own bounds, and they stay at this size after the
            // method returns.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return result;
        }
    }


    /**
     * Only a BitmapDrawable is saved; any other drawable, and any exception along the way, gives
     * null.
     */
    public static Uri drawable2PngUri(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            try {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                // insertImage stores the bitmap in the device's shared MediaStore images under a
                // random UUID-based .png title with the description "drawing", and returns the new
                // entry's URI as a string.
                String path = MediaStore.Images.Media.insertImage(
                        AppExtKt.getAppContext().getContentResolver(), bitmap, UUID.randomUUID() + ".png", "drawing");
                // If insertImage returns null, Uri.parse throws, and the catch turns that into a
                // null return.
                return Uri.parse(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
