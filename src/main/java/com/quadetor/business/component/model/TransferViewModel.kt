/*
 * Backs the points-redemption screen with three LiveData fields filled from coroutines in
 * viewModelScope. requestPointPlanConfigs loads user info and then the config list. redeemPrize
 * posts a VipCardEntity result and, on success, also refreshes user info in a separate coroutine.
 */
package com.quadetor.business.component.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadetor.base.tool.launch2Io
import com.quadetor.business.keepdata.UserAllInfo
import com.quadetor.business.keepdata.vip.PointsPlanConfigsDtoEntity
import com.quadetor.business.keepdata.vip.VipCardEntity
import com.quadetor.business.network.request.parsePointPlanConfigs
import com.quadetor.business.network.request.parseRedeemMemberCard
import com.quadetor.business.network.request.requestUserAllInfo

class TransferViewModel : ViewModel() {
    //积分兑换配置数据
    val pointsPlanLiveData = MutableLiveData<PointsPlanConfigsDtoEntity>()
    //用户信息
    val userInfoLiveData = MutableLiveData<UserAllInfo>()

    /**
     * Paging is fixed, so requestPointPlanConfigs only ever asks for page 1 with up to 100
     * entries.
     */
    private val pageNum = 1
    private val pageSize = 100

    /**
     * 兑换结果
     */
    val conversionStatusLiveData: MutableLiveData<VipCardEntity> = MutableLiveData()

    /**
     * 兑换奖品
     */
    fun redeemPrize(pointsPlanConfigId: Long = 0L) {
        viewModelScope.launch2Io {
            val userMemberCardDto = parseRedeemMemberCard(pointsPlanConfigId)
            if (userMemberCardDto != null) {
                // Status 2 is the only value treated as success. Any other status posts the
                // returned card without the success flag, and a null response posts an empty
                // VipCardEntity.
                if (userMemberCardDto.memberCardStatus == 2) {
                    // This runs as its own coroutine, so the success result below is posted
                    // without waiting for the refreshed user info.
                    viewModelScope.launch2Io {
                        //兑换成功后，获取用户信息
                        val userAllInfo = requestUserAllInfo()
                        userInfoLiveData.postValue(userAllInfo)
                    }
                    //修改兑换成功状态
                    val cardEntity = VipCardEntity(userMemberCardDto, true)
                    conversionStatusLiveData.postValue(cardEntity)
                } else {
                    //修改兑换失败状态
                    val cardEntity = VipCardEntity(userMemberCardDto)
                    conversionStatusLiveData.postValue(cardEntity)
                }
            } else {
                //修改兑换失败状态
                val cardEntity = VipCardEntity()
                conversionStatusLiveData.postValue(cardEntity)
            }
        }
    }

    /**
     * 请求所有配置积分兑换卡的数据
     */
    fun requestPointPlanConfigs() {
        viewModelScope.launch2Io {
            //获取用户信息
            val userAllInfo = requestUserAllInfo()
            userInfoLiveData.postValue(userAllInfo)
            // The config request starts only after user info has been fetched and posted.
            val pointsPlanDtoEntity = parsePointPlanConfigs(pageNum, pageSize)
            //发布存储数据
            pointsPlanLiveData.postValue(pointsPlanDtoEntity)
        }
    }
}
