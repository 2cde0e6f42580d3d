package com.quadetor.business.widget.splash.entity

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so a property added here travels with
 * it; selectIndex starts at -1 until an item is chosen.
 */
@Keep
@Parcelize
data class SexEntity(

    var key: String = "",

    var explan: String = "", //解释说明

    var title: String = "", //主提示语

    var tagFirst: String = "", // 标签一

    var tagSecond: String = "", // 标签二

    var tagBgResUnSelect: Int = 0, // tag背景 非选中态

    var tagBgResSelect: Int = 0, // tag背景 选中态

    var tagTextColorUnSelect: Int = 0, // tag文字颜色 非选中态

    var tagTextColorSelect: Int = 0, // tag文字颜色 选中态

    var iconResUnSelect: Int = 0, // icon资源 非选中态

    var iconResSelect: Int = 0, // icon资源 选中态

    var bgResUnSelect: Int = 0, // 全部背景图资源 非选中态

    var bgResSelect: Int = 0, // 全部背景图资源 选中态

    var selectIndex: Int = -1 //被选中的下标，默认-1

) : Parcelable {

    // explan 和 selectIndex 不输出
    override fun toString(): String {
        // Leaves out explan and selectIndex, but equals and hashCode still compare them, so two
        // entities that print the same can still be unequal.
        return "SexEntity(key='$key', title='$title', tagFirst='$tagFirst', tagSecond='$tagSecond', " +
                "tagBgResUnSelect=$tagBgResUnSelect, tagBgResSelect=$tagBgResSelect, " +
                "tagTextColorUnSelect=$tagTextColorUnSelect, tagTextColorSelect=$tagTextColorSelect, " +
                "iconResUnSelect=$iconResUnSelect, iconResSelect=$iconResSelect, " +
                "bgResUnSelect=$bgResUnSelect, bgResSelect=$bgResSelect)"
    }
}
