/*
 * Delivers an upload failure to the listener as the exception's message and is meant to run on the
 * UI thread. AliOssManager passes type 0 for client errors and 1 for service errors, but each
 * branch calls onFailed the same way. A null listener drops the failure.
 */
package com.quadetor.business.manager;

public final class UploadFailureTask implements Runnable {
  public final int type;

  public final AliOssManager.UploadOssListener listener;

  public final Exception exception;

  public UploadFailureTask( AliOssManager.UploadOssListener listener, Exception exception, int type) {
    this.type = type;
    this.listener = listener;
    this.exception = exception;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        AliOssManager.UploadOssListener clientErrorListener = this.listener;
        if (clientErrorListener != null) {
          clientErrorListener.onFailed(this.exception.getMessage());
          return;
        }
        return;
      default:
        AliOssManager.UploadOssListener serviceErrorListener = this.listener;
        if (serviceErrorListener != null) {
          serviceErrorListener.onFailed(this.exception.getMessage());
          return;
        }
    }
  }
}
