package com.quadetor.business.keepdata

//结束弹窗辅助类

data class ChapterEndRecommendCache(
    val index:Int = -1 ,
    val time:Int = 0 ,
){

}
