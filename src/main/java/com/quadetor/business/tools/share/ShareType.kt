package com.quadetor.business.tools.share

/**
 * Kind of content being shared: a link, an image or a video.
 */
enum class ShareType {
    URL, //分享URL
    IMAGE, //图片
    VIDEO //视频
    ;
}
