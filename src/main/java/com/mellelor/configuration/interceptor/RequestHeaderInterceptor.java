/*
 * Adds signing and locale headers to every request passing through an OkHttp chain. Each call to
 * intercept takes a fresh notice and time and hashes them with the access key given earlier
 * through setAccessKey. The key and the locale are plain fields, so every request through one
 * instance shares them.
 */
package com.mellelor.configuration.interceptor;

import com.mellelor.config_base.ShaUtils;
import com.mellelor.config_base.Util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every configuration request: notice, time and sign (SHA-512 of the notice, the time and
 * the access key) plus the locale.
 */
public class RequestHeaderInterceptor implements Interceptor {

    private String accessKey = "";
    private String local = "";

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String notice = Util.getNotice();
        // Milliseconds since the epoch as a decimal string; the same string goes into both the
        // hash and the time header, so the two always agree.
        String time = String.valueOf(System.currentTimeMillis());
        String sign = ShaUtils.SHA512("notice=" + notice + "&time=" + time + "&accesskey=" + accessKey);
        Request request = chain.request().newBuilder()
                .header("notice", notice)
                .header("time", time)
                .header("sign", sign)
                .header("locale", local == null ? "" : local)
                .build();
        // Request.Builder.header replaces any earlier value with the same name, so a request that
        // already carries these headers has them overwritten rather than duplicated.
        return chain.proceed(request);
    }
}
