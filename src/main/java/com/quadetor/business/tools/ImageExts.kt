/*
 * Reports whether a URL's source data is already in Glide's disk cache. It rebuilds Glide's source
 * key by feeding the empty signature and then the GlideUrl into SHA-256, and hex-encodes the
 * digest. It then checks for the file "<key>.0" under image_manager_disk_cache in the app cache
 * directory. Any error returns false.
 */
package com.quadetor.business.tools

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE
import java.io.File

fun String.isGlideCached(): Boolean {
    return try {
        val messageDigest = java.security.MessageDigest.getInstance("SHA-256")
        EmptySignature.obtain().updateDiskCacheKey(messageDigest)
        GlideUrl(this).updateDiskCacheKey(messageDigest)
        val cacheKey = com.bumptech.glide.util.Util.sha256BytesToHex(messageDigest.digest())
        val cacheFile = File("${appContext.cacheDir.absolutePath}/image_manager_disk_cache/${cacheKey}.0")
        logE("测试路径：${appContext.cacheDir.absolutePath}/image_manager_disk_cache/${cacheKey}.0")
        cacheFile.exists()

    } catch (e: Throwable) {
        false
    }
}
