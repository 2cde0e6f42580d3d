/*
 * Retrofit declarations of suspend POST endpoints that callers reach through the Retrofit instance
 * built in RetrofitNetwork. The two form-encoded calls use fixed paths under the base URL and
 * return CommonRetrofitData envelopes, so they fit RetrofitNetwork.requestService. The `@Url`
 * calls take their address per call and attach a HostTag and an EncoderAndDecoder as request tags,
 * which OkHttp interceptors can fetch by type from the request. Those calls also send an
 * X-Signature header and return raw result types rather than envelopes. The default packageName
 * argument is read from AppUtils each time the method is called without it.
 */
package com.brinelin.novel.net

import com.blankj.utilcode.util.AppUtils
import com.brinelin.novel.keep.AfPushData
import com.brinelin.novel.keep.AppSubEventResult
import com.brinelin.novel.keep.BindUserUUIDRequest
import com.brinelin.novel.keep.DeviceRegisterInfo
import com.brinelin.novel.keep.GoogleInstallRefRequest
import com.brinelin.novel.keep.GoogleInstallRefResult
import com.brinelin.novel.keep.IAARequestValue
import com.brinelin.novel.keep.UserSubEventData
import com.brinelin.novel.keep.UserSubEventDelayData
import com.brinelin.novel.keep.Web2AppData
import com.brinelin.novel.keep.Web2AppResult
import com.brinelin.novel.net.e_and_d.EncoderAndDecoder
import com.brinelin.novel.net.interceptor.HttpAesKey
import com.brinelin.novel.net.interceptor.HttpSignAccessKey
import com.brinelin.novel.web2app.HostTag
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

// 各种API请求
interface NetworkService {

  /** 查询AppsFlyer推送信息 */
  @FormUrlEncoded
  @POST("/api/ebook/user/analysis/af/push/query")
  suspend fun getUserPushApiService(
    @Field("advertisingId") adId: String,
    @Field("packageName") packageName: String,
    @Field("appsflyerId") appsflyerId: String,
    @Tag signKey: HttpSignAccessKey,
    @Tag aesKey: HttpAesKey
  ): Response<CommonRetrofitData<AfPushData>>

  /** 上报设备信息，获取设备注册信息 */
  @FormUrlEncoded
  @POST("/api/yestory/ebook/user/check_device_new")
  suspend fun getUserDeviceInfoService(
    @Field("deviceId") deviceId: String,
    @Field("timeZone") timeZone: String,
    @Field("packageName") packageName: String = AppUtils.getAppPackageName()
  ): Response<CommonRetrofitData<DeviceRegisterInfo>>

  /**
   * The body is serialized as JSON by the Gson converter instead of being form-encoded. The result
   * is not wrapped in CommonRetrofitData, so requestService cannot unwrap it and callers handle
   * the Response directly.
   */
  @POST("/bs/android/install/reference/analyze/v1")
  suspend fun getGoogleInstallRefService(
    @Body body: GoogleInstallRefRequest
  ): Response<GoogleInstallRefResult>

  // 上报IAA数据
  @POST
  suspend fun uploadIAAService(
    @Url url: String,
    @Tag host: HostTag,
    @Tag ed: EncoderAndDecoder,
    @Header("X-Signature") headXSignature: String,
    @Body body: IAARequestValue
  ): Response<Any>

  // 上报用户订阅事件
  @POST
  suspend fun getUseSubEventUploadService(
    @Url url: String,
    @Tag host: HostTag,
    @Tag ed: EncoderAndDecoder,
    @Header("X-Signature") headXSignature: String,
    @Body body: UserSubEventData
  ): Response<AppSubEventResult>

  // 延时上报用户订阅事件
  @POST
  suspend fun getUseSubEventUploadDelayService(
    @Url url: String,
    @Tag host: HostTag,
    @Tag ed: EncoderAndDecoder,
    @Header("X-Signature") headXSignature: String,
    @Body body: UserSubEventDelayData
  ): Response<AppSubEventResult>

  @POST
  suspend fun getUserWeb2AppInfoService(
    @Url url: String,
    @Tag host: HostTag,
    @Tag ed: EncoderAndDecoder,
    @Header("X-Signature") headXSignature: String,
    @Body body: Web2AppData
  ): Response<Web2AppResult>

  /**
   * Declaring the result as Response<Any> leaves Gson to map the body into generic maps and lists
   * rather than a model class.
   */
  @POST
  suspend fun bindUserUUIDService(
    @Url url: String,
    @Tag host: HostTag,
    @Tag ed: EncoderAndDecoder,
    @Header("X-Signature") headXSignature: String,
    @Body body: BindUserUUIDRequest
  ): Response<Any>

}
