/*
 * User-property keys that ThinkingManager.init writes once: the device id and the first start
 * time, raw and formatted.
 */
package com.quadetor.business.track

class UserProperties {
    companion object{

        const val DEVICE_ID="device_id"

        const val FIRSTSTARTTIME="first_start_time"
        const val FIRSTSTARTTIME_NEW="first_start_time_new"

    }
}
