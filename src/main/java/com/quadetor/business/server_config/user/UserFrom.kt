/*
 * Holds the user's country, which starts as unknown. updateUserCountry switches it to USA when the
 * IP country text matches either USA field, and isUSA reads the result.
 */
package com.quadetor.business.server_config.user

import com.quadetor.business.manager.userIpCountryNoEncode

object UserFrom {


    var currentCountry = UserCountry.UN_KNOWN

    fun isUSA(): Boolean {
        return currentCountry == UserCountry.USA
    }

    /**
     * UN_KNOWN 未知
     * USA 美国
     */
    enum class UserCountry(val country:String,val countryCode:String){
        UN_KNOWN("未知","UNKNOWN"),
        USA("美国","US")
    }

    fun updateUserCountry(){
        try {
            // Nothing here sets it back to UN_KNOWN, so once USA is set it stays.
            if (userIpCountryNoEncode == UserCountry.USA.country || userIpCountryNoEncode ==UserCountry.USA.countryCode ) currentCountry = UserCountry.USA
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
