/*
 * Registration result whose isNew code derives a userStyle label.
 */
package com.brinelin.novel.keep

data class DeviceRegisterInfo(val isNew: Int,
                              val isCache:Boolean = false
) {
    /**
     * 0 gives old and 2 gives renew; any other value, such as 1, gives new.
     */
    val userStyle: String
        get() = when (isNew) {
            OLD -> {
                "old"
            }
                RE_NEW -> {
                    "renew"
                }
                else -> {
                    "new"
                }
            }
}
