/*
 * Glide-based image helpers for ImageView. loadPhotoOrGif sends GIF URLs to loadSimpleGif and
 * everything else to loadUrl. loadUrl URL-decodes the address, applies the shared options,
 * placeholders, cropping, rounded corners and a WebP transform, then reports completion to an
 * optional IGlideListener. Separately, getBitmapFromUrlAsync downloads and subsamples a bitmap on
 * the IO dispatcher, and loadAndBlurImage blurs that bitmap before handing it to Glide. The GIF
 * and WebP tests decode the URL and check the extension of its last path segment.
 */
package com.quadetor.business.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quadetor.base.tool.logE
import com.quadetor.business.listener.IGlideListener
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

val SMALL_PLACEHOLDER = com.quadetor.base.R.drawable.photo_place_holder_p
val BIG_PLACEHOLDER = com.quadetor.base.R.drawable.photo_place_holder_large_p

/**
 * Shared options merged into every loadUrl request. Cached encodes use lossless WebP from API 30
 * (R) on and plain WEBP before that. Decoding prefers RGB_565, which takes two bytes per pixel
 * instead of four.
 */
val GLOBAL_OPTIONS = RequestOptions()
    .encodeFormat(
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            android.graphics.Bitmap.CompressFormat.WEBP_LOSSLESS
        } else {
            android.graphics.Bitmap.CompressFormat.WEBP
        }
    )
    .format(DecodeFormat.PREFER_RGB_565)

suspend fun getBitmapFromUrlAsync(urlString: String): Bitmap? {
    // The blocking connect and decode run on the IO dispatcher. Any exception is printed and the
    // result stays null.
    return withContext(Dispatchers.IO) {
        var conn: HttpURLConnection? = null
        var mBitmap: Bitmap? = null

        try {
            val mURL = URL(urlString)
            conn = mURL.openConnection() as HttpURLConnection
            conn.doInput = true
            // Connecting and reading each time out after 6000 ms, and the timeout surfaces as an
            // exception that the catch below handles.
            conn.connectTimeout = 6000
            conn.readTimeout = 6000
            conn.connect()
            val mInputStream = conn.inputStream
            val options = BitmapFactory.Options()
            //按 1/4 采样，缩小解码后的图片
            options.inSampleSize = 4
            // With a sample size of 4, a 2000x1000 image decodes to 500x250, one sixteenth of the
            // pixels. Data that cannot be decoded yields null.
            mBitmap = BitmapFactory.decodeStream(mInputStream, null, options)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the connection is always released.
            conn?.disconnect()
        }
        mBitmap
    }
}

/**
 * 是否是Gif.
 */
/**
 * 解码后的图片地址；无法解码时原样返回。
 */
fun String.getUrlDecode(): String = runCatching { URLDecoder.decode(this, "UTF-8") }.getOrDefault(this)

fun String.isGifUrl(): Boolean {
    // Decoding first lets an encoded path still match. The query string is not part of the path
    // segment, so "a.gif?x=1" counts as a GIF. The match is case-sensitive, so ".GIF" does not.
    return Uri.parse(getUrlDecode()).lastPathSegment?.endsWith(".gif") ?: false
}

/**
 * 是否是Webp.
 */
@Throws(UnsupportedEncodingException::class)
fun String.isWebpUrl(): Boolean {
    // Unlike isGifUrl, a failed decode is not caught here: a malformed percent escape throws
    // IllegalArgumentException, which loadUrl's catch absorbs.
    return Uri.parse(URLDecoder.decode(this, "UTF-8")).lastPathSegment?.endsWith(".webp") ?: false
}

/**
 * 使用Glide添加高斯模糊效果到ImageView上.
 */
suspend fun ImageView.loadAndBlurImage(
    context: Context,
    imageUrl: String,
    blurRadius: Float,
    blurSampling: Float
) {
    // Suspends until the download ends. A null bitmap from any failure means nothing is loaded and
    // the view keeps its current image.
    val bitmap = getBitmapFromUrlAsync(imageUrl)
    //使用Glide加载并应用高斯模糊效果
    bitmap?.let {
        // The blur runs on the caller's dispatcher, after the download has switched back from IO.
        val finalBitmap = ImageUtils.fastBlur(it, blurRadius, blurSampling)
        Glide.with(context).load(finalBitmap).into(this)
    }
}

/**
 * Gif 按动图加载，其他按普通图片加载
 */
@JvmOverloads
fun ImageView.loadPhotoOrGif(url: String, listener: IGlideListener? = null, @DrawableRes placeHolderId: Int? = null) {
    // Routing depends only on the decoded last path segment ending in ".gif". placeHolderId takes
    // effect only on the non-GIF path.
    if (url.isGifUrl()) {
        loadSimpleGif(url, listener)
    } else {
        loadUrl(url, listener = listener, placeHolderId = placeHolderId)
    }
}

/**
 * 获取简单gif图 不固定尺寸
 */
@JvmOverloads
fun ImageView.loadSimpleGif(url: String, listener: IGlideListener? = null) {
    // getUrlDecode falls back to the raw string, so a malformed escape does not stop the load.
    val urlDecode = url.getUrlDecode()
    val requestBuilder =
        Glide.with(context)
            .asGif()
            .load(urlDecode)
    // The listener is attached only when one is given. Returning false from both callbacks lets
    // Glide still set the resource or error result on the view.
    listener?.apply {
        requestBuilder.listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>,
                isFirstResource: Boolean
            ): Boolean {
                this@apply.onFailed(e)
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable,
                model: Any,
                target: Target<GifDrawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                this@apply.onLoaded()
                return false
            }
        })
    }
    requestBuilder.into(this)
}

/**
 * 加载图片
 * @receiver ImageView
 * @param url String?
 * @param dpRadius Float 内部unit dp为单位
 * @param placeHolderId Int 加载中及出错时显示的图片
 * @param isCenterCrop Boolean 默认否
 */
@JvmOverloads
fun ImageView.loadUrl(
    url: String?,
    dpRadius: Float = 0f,
    @DrawableRes placeHolderId: Int? = null,
    isCenterCrop: Boolean = false,
    listener: IGlideListener? = null
) {
    // Returns before starting any request when the view's context resolves to an activity that is
    // finishing or destroyed.
    val activity = this.context.activity
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
        return
    }

    try {
        if (url != null && url.isNotEmpty()) {
            // A malformed escape throws IllegalArgumentException here and skips the whole load
            // through the catch below. The decoded string is both the model Glide loads and the
            // address that is logged.
            val urlNew = URLDecoder.decode(url, "UTF-8")
            val requestBuilder = Glide.with(this).asDrawable().load(urlNew)
                //不使用过渡动画
                .dontAnimate()
                .apply(
                    GLOBAL_OPTIONS
                )

            // One drawable serves as both the loading image and the error image.
            placeHolderId?.let {
                requestBuilder.run {
                    //加载中图
                    placeholder(it)
                    //错误情况显示图
                    error(it)
                }
            }
            //等比缩放
            if (isCenterCrop) {
                requestBuilder.centerCrop()
            }
            //圆角
            if (dpRadius > 0) {
                // The radius is truncated to whole dp before conversion: 4.7 dp at density 3
                // becomes 4 dp, then 12 px. When cropping, CenterCrop and the corners are passed
                // together as one transform, so the crop is kept and runs before the rounding.
                val corners = RoundedCorners(dpRadius.toInt().dpToPx())
                requestBuilder.apply(
                    if (isCenterCrop) RequestOptions().transform(CenterCrop(), corners)
                    else RequestOptions().transform(corners)
                )
            }
            // Only paths ending in ".webp" get FitCenter on animated WebpDrawable results.
            // optionalTransform leaves other resource types untouched.
            if (url.isWebpUrl()) {
                requestBuilder.optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(FitCenter())
                )
            }
            // Both callbacks return false, so Glide still shows the loaded drawable or the error
            // drawable.
            listener?.apply {
                requestBuilder.listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        this@apply.onFailed(e)
                        logE("加载图片失败：$urlNew GlideException：${e!!.message}", "IMAGE_EXT")
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        this@apply.onLoaded()
                        return false
                    }
                })
            }
            requestBuilder.into(this)

        } else if (placeHolderId != null) {
            // A null or empty url with a placeholder sets the drawable directly and starts no
            // request. With neither, the view is left as it is.
            setImageResource(placeHolderId)
        }
    } catch (e: UnsupportedEncodingException) {
        // When decoding fails, the call ends with only a stack trace and no placeholder is set.
        e.printStackTrace()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}
