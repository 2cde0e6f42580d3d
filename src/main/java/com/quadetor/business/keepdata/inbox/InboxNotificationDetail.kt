package com.quadetor.business.keepdata.inbox

import java.util.ArrayList

class InboxNotificationDetail {
    var recordTime: String = ""
    var data: String = ""
    var recordId: Long = 0
    var title: String = ""
    var picList: List<String> = ArrayList()
    var content: String = ""
    /**
     * isUnRead compares this exactly against "01", so any other value, including empty, counts as
     * read.
     */
    var status: String = ""

    // status "01" marks a notification that has not been read yet
    fun isUnRead(): Boolean {
        return "01" == status
    }
}
