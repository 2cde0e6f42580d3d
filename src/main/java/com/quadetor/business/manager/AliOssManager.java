/*
 * Uploads the file behind a content Uri to an OSS bucket and reports either a URL or an error
 * message through UploadOssListener on the UI thread. get() lazily creates one shared instance,
 * and its constructor builds the OSSClient from build-config credentials. upload derives an object
 * key from the nickname and current time, and the SDK callback hands the outcome to
 * UploadSuccessTask or UploadFailureTask.
 */
package com.quadetor.business.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.quadetor.base.tool.AppExtKt;
import com.quadetor.base.tool.LoggerKt;
import com.quadetor.business.R;
import com.quadetor.business.arouter.AppModuleService;
import com.quadetor.business.arouter.IAppBuildConfig;
import com.quadetor.business.login.LoginExtsKt;

public class AliOssManager {
  public static AliOssManager instance;
  public OSSClient ossClient;

  public final IAppBuildConfig buildConfig =
      AppModuleService.INSTANCE.getService(IAppBuildConfig.class);

  public AliOssManager() {
    // Without an IAppBuildConfig service, ossClient stays null and every upload returns at once
    // without calling the listener.
    if (buildConfig == null) {
      return;
    }
    OSSPlainTextAKSKCredentialProvider credentialProvider =
        new OSSPlainTextAKSKCredentialProvider(
            buildConfig.OSS_ASK_ID(), buildConfig.OSS_ASK_SECRET());
    ClientConfiguration conf = new ClientConfiguration();
    // 设置连接超时时间
    conf.setConnectionTimeout(15 * 1000);
    // 设置SocketTime超时时间
    conf.setSocketTimeout(15 * 1000);
    // 最大并发请求数
    conf.setMaxConcurrentRequest(5);
    // 失败最大重试次数
    conf.setMaxErrorRetry(2);

    ossClient =
        new OSSClient(AppExtKt.getAppContext(), "https://oss-us-east-1.aliyuncs.com", credentialProvider, conf);
  }

  public static AliOssManager get() {
    if (instance == null) {
      instance = new AliOssManager();
    }
    return instance;
  }

  public void upload(Uri uri, final UploadOssListener uploadListener) {
    if (buildConfig == null || ossClient == null) {
      return;
    }

    // A missing login or an empty nickname becomes the text Null, so a guest uploading at
    // millisecond 12345 gets the file name ReaderNull-12345.
    String userNickName =
        LoginExtsKt.getUserLoginInfo() == null
            ? null
            : LoginExtsKt.getUserLoginInfo().getNickName();
    if (TextUtils.isEmpty(userNickName)) {
      userNickName = "Null";
    }

    final String fileName = "Reader" + userNickName + "-" + System.currentTimeMillis();
    // UploadSuccessTask formats the same ali_oss_path resource with the same fileName to build its
    // URL, so both places must keep using that resource.
    PutObjectRequest putObjectRequest =
        new PutObjectRequest(
            buildConfig.OSS_BUCKET_NAME(),
            String.format(StringUtils.getString(R.string.ali_oss_path), fileName),
            uri);

    // Each outcome is posted with ThreadUtils.runOnUiThread, so the listener methods run on the UI
    // thread.
    ossClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
          @Override
          public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            ThreadUtils.runOnUiThread(new UploadSuccessTask(this, result, fileName, uploadListener));

          }

          @Override
          public void onFailure(PutObjectRequest request, ClientException clientExcepion, final ServiceException serviceException) {

            // The two checks are independent: if the SDK supplies both exceptions, onFailed is
            // called twice, with the client error first.
            if (clientExcepion != null) {
              clientExcepion.printStackTrace();
              ThreadUtils.runOnUiThread(new UploadFailureTask(uploadListener, clientExcepion, 0));
            }
            if (serviceException != null) {
              LoggerKt.logE("RequestId", serviceException.getRequestId());
              LoggerKt.logE("ErrorCode", serviceException.getErrorCode());
              LoggerKt.logE("HostId", serviceException.getHostId());
              LoggerKt.logE("RawMessage", serviceException.getRawMessage());
              ThreadUtils.runOnUiThread(new UploadFailureTask(uploadListener, serviceException, 1));
            }
          }
        });
  }

  /**
   * onSuccess receives the full URL built by UploadSuccessTask, and onFailed receives
   * Exception.getMessage(), which can be null.
   */
  public interface UploadOssListener {
    void onSuccess(String objectKey);
    void onFailed(String msg);
  }
}
