/*
 * Lists four Android apps by package name with display and share names; the init block copies each
 * constructor argument into a property that only the enum can set, while isFileShare and
 * nativeShare stay false because nothing here changes them.
 */
package com.quadetor.business.tools.share

enum class ThirdPlatformInfo(packageName: String, launchClazz: String, cnName: String, shareName: String) {
    Facebook("com.facebook.katana", "", "Facebook", ""),
    Instagram("com.instagram.android", "", "Instagram", ""),
    WhatsApp("com.whatsapp", "", "WhatsApp", ""),
    Messenger("com.facebook.orca", "", "Messenger", ""),
    ;

    //是否支持文件分享
    var isFileShare: Boolean = false
        private set

    //是否使用原生分享
    private var nativeShare: Boolean = false

    var packageName: String? = null
        private set
    var launchClazz: String? = null
        private set
    var cnName: String? = null  //中文名字
        private set
    var shareName: String? = null //分享文本名字
        private set

    init {
        this.packageName = packageName
        this.launchClazz = launchClazz
        this.cnName = cnName
        this.shareName = shareName
    }
}
