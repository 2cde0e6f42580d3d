/*
 * Runs on the UI thread after a successful put. It logs the ETag and request id, then gives the
 * listener a URL made of a fixed host prefix and the same formatted object key that
 * AliOssManager.upload used.
 */
package com.quadetor.business.manager;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.StringUtils;
import com.quadetor.base.tool.LoggerKt;
import com.quadetor.business.R;

public final class UploadSuccessTask implements Runnable {

  public final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback;

  public final PutObjectResult result;

  public final String fileName;

  public final AliOssManager.UploadOssListener listener;

  public UploadSuccessTask(OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback, PutObjectResult result, String fileName, AliOssManager.UploadOssListener listener) {
    this.callback = callback;
    this.result = result;
    this.fileName = fileName;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Dereferences the callback, so a null callback throws NullPointerException here before
    // anything is logged; the callback is not otherwise used.
    callback.getClass();
    LoggerKt.logD("PutObject", "UploadSuccess");
    LoggerKt.logD("ETag", result.getETag());
    LoggerKt.logD("RequestId", result.getRequestId());
    String url =
        "https://uploads.example/"
            + String.format(StringUtils.getString(R.string.ali_oss_path), this.fileName);
    // With a null listener the URL is still built and then discarded.
    AliOssManager.UploadOssListener uploadListener = this.listener;
    if (uploadListener != null) {
      uploadListener.onSuccess(url);
    }
  }
}
