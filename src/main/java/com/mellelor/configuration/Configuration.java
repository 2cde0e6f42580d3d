/*
 * Fetches remote configuration for a list of module ids over HTTP and passes the decrypted JSON
 * text to a ConfigListener. A process-wide singleton holds the server URL, a weak Context, the
 * filter source and a shared header interceptor. init must run before any query, because it sets
 * the AES key and the Context that filter building reads. requestModuleConfig builds one filter
 * object per module id, AES-encrypts and Base64-encodes the array, and sends it through postJson.
 * It retries after network failures as many times as the listener's onFail allows, and decodes,
 * decrypts and trims each response before calling onSuccess.
 */
package com.mellelor.configuration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mellelor.config_base.AESUtils;
import com.mellelor.config_base.base.Base64;
import com.mellelor.configuration.interceptor.RequestHeaderInterceptor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class Configuration {

    public static Configuration instance = null;

    /**
     * Creates the instance on the first call; the second null check inside the lock keeps two
     * racing threads from both building it.
     */
    public static Configuration getInstance() {
        if (instance == null) {
            synchronized (Configuration.class) {
                if (instance == null) {
                    instance = new Configuration();
                }
            }
        }
        return instance;
    }

    public String serverUrl;
    public WeakReference<Context> weakContext;
    public AppConfigFilterRequestInterface filterRequest;
    public final RequestHeaderInterceptor headerInterceptor;
    public final OkHttpClient defaultClient;
    /**
     * Maps a caller's key string to the OkHttpClient built for it; access is synchronized on the
     * map itself.
     */
    public final HashMap clients = new HashMap();

    public interface AppConfigFilterRequestInterface {
        String getBuyVolType();
        String getChannel();
        String getDeepLinkBuyVol();
        Integer getInstallationDays() throws PackageManager.NameNotFoundException;
        String getPackageName();
    }

    /**
     * The default client uses 30-second timeouts and shares the header interceptor with every
     * per-key client, so the headers set in init apply to all requests.
     */
    public Configuration() {
        this.headerInterceptor = new RequestHeaderInterceptor();
        this.defaultClient = new OkHttpClient.Builder().addInterceptor(this.headerInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    }

    public void disableDebugger() {
        LogUtil.enabled = false;
    }

    public void enableDebugger() {
        LogUtil.enabled = true;
    }

    public WeakReference<Context> getWeakContext() {
        return weakContext;
    }

    /**
     * setDefaultKeyIv throws if keyEncode isn't exactly 16 characters; the fields above are
     * already assigned by then.
     */
    public void init(Context context, String serverUrl, String accessKey, String keyEncode, String local, AppConfigFilterRequestInterface filterRequest) {
        this.weakContext = new WeakReference<>(context);
        this.serverUrl = serverUrl;
        this.headerInterceptor.setAccessKey(accessKey);
        this.headerInterceptor.setLocal(local);
        this.filterRequest = filterRequest;
        // the same value serves as both key and iv
        AESUtils.setDefaultKeyIv(keyEncode, keyEncode);
    }

    public void queryModule(Long[] moduleIds, ConfigListener listener) {
        // With "DEFAULT_KEY", postJson uses defaultClient, so this 30 never builds a client.
        this.requestModuleConfig("DEFAULT_KEY", 30, moduleIds, listener);
    }

    public void queryModule(String key, long expire, Long[] moduleIds, ConfigListener listener) {
        this.requestModuleConfig(key, expire, moduleIds, listener);
    }

    public void setConfigFilterRequestInterface(AppConfigFilterRequestInterface filterRequestInterface) {
        this.filterRequest = filterRequestInterface;
    }

    public final void postJson(String key, long expire, String url, String data, Callback callback) {
        Request request = new Request.Builder()
                .post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), data))
                .url(url)
                .build();
        OkHttpClient targetClient;
        // A null key throws NullPointerException here.
        if (key.equals("DEFAULT_KEY")) {
            targetClient = defaultClient;
        } else {
            // one client per key, built with that key's timeout
            synchronized (this.clients) {
            // A key's first call fixes its timeouts; a later call with the same key but a
            // different expire reuses the first client.
            if (this.clients.get(key) == null) {
                targetClient = new OkHttpClient.Builder().addInterceptor(this.headerInterceptor)
                        .readTimeout(expire, TimeUnit.SECONDS)
                        .connectTimeout(expire, TimeUnit.SECONDS)
                        .writeTimeout(expire, TimeUnit.SECONDS)
                        .build();
                this.clients.put(key, targetClient);
            } else {
                targetClient = (OkHttpClient) this.clients.get(key);
            }
            }
        }

        // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods run off
        // the caller's thread.
        targetClient.newCall(request).enqueue(callback);
    }

    public final void requestModuleConfig(String key, long expire, Long[] moduleIds, ConfigListener listener) {
        // An empty array passes this check, and an encrypted empty array is sent.
        if (moduleIds == null) {
            if(listener != null) listener.onFail(new Exception("no module attach"));
            return;
        }
        try {
            // Counts attempts. Every retry shares it because postJson receives this same Callback
            // object again.
            AtomicInteger retry = new AtomicInteger();
            retry.set(1);
            JSONArray jsonArray = new JSONArray();
            for (Long moduleId : moduleIds) {
                // filterRequest is queried once per module id; a null filterRequest or a
                // NameNotFoundException from getInstallationDays lands in the outer catch, and
                // nothing is sent.
                AppConfigFilterRequestDto requestFilter = new AppConfigFilterRequestDto(
                        filterRequest.getBuyVolType(),
                        filterRequest.getChannel(),
                        filterRequest.getDeepLinkBuyVol(),
                        filterRequest.getInstallationDays(),
                        filterRequest.getPackageName()
                );
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("moudleId", moduleId);
                jsonObject.put("packageName", requestFilter.getPackageName());
                JSONObject jsonFilter = new JSONObject();
                jsonFilter.put("buyVolType", requestFilter.getBuyVolType());
                jsonFilter.put("channel", requestFilter.getChannel());
                jsonFilter.put("country", requestFilter.getCountry());
                jsonFilter.put("deepLinkBuyVol", requestFilter.getDeepLinkBuyVol());
                jsonFilter.put("installationDays", requestFilter.getInstallationDays());
                jsonFilter.put("sysVersion", requestFilter.getSysVersion());
                jsonFilter.put("version", requestFilter.getVersion());
                jsonObject.put("filters", jsonFilter);
                jsonArray.put(jsonObject);
            }

            JSONObject jsonObjectToEncode = new JSONObject();
            // A failure here is only logged; the request is still sent with whatever
            // jsonObjectToEncode holds, which is an empty object if put never ran.
            try {
                LogUtil.log("jsonArray: " + jsonArray.toString());
                jsonObjectToEncode.put("moudleIdFilters", Base64.encodeBase64URLSafeString(AESUtils.encrypt(jsonArray.toString())));
                LogUtil.log("requestObject: " + jsonObjectToEncode.toString());
            } catch (Exception e) {
                LogUtil.log("Exception: "+e.getMessage());
                e.printStackTrace();
            }
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        // onFail returns how many retries the listener allows
                        int retryTimes = listener.onFail(e);
                        // Example: if onFail returns 2, attempt 1 fails (1 ≤ 2, resend), attempt 2
                        // fails (2 ≤ 2, resend), and attempt 3 fails (3 > 2, stop). onFail is
                        // called three times.
                        if(retry.get() <= retryTimes) {
                            retry.set(retry.get() + 1);
                            // Resends the same encrypted body to serverUrl with this same
                            // callback, so the counter carries over.
                            postJson(key, expire, serverUrl, jsonObjectToEncode.toString(), this);
                        }
                    }
                    LogUtil.log("Exception = "+e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    if(body != null){
                        // string() reads and closes the body, so it can be read only once; the log
                        // line below prints the body object, not its text.
                        String bodyText = body.string();
                        LogUtil.log("Response: code = "+response.code() + " body = "+ response.body() + " str = " + bodyText);
                        try {
                            if (bodyText == null) {
                                if (listener != null) listener.onFail(new Throwable("ResponseBody is null"));
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(bodyText);
                            // optString returns "" when "data" is missing, so that case goes to
                            // the empty-body branch.
                            String data = jsonObject.optString("data");

                            if(data.isEmpty()){
                                if (listener != null) listener.onFail(new Throwable("ResponseBody is Empty"));
                            }else{
                                // decrypt returns null on any cipher failure, and the check below
                                // turns that into onFail.
                                String decrypted = AESUtils.decrypt(Base64.decodeBase64(data));

                                if (decrypted == null || decrypted.isEmpty()) {
                                    if (listener != null) {
                                        listener.onFail(new Throwable("ResponseBody can't be decrypted"));
                                    }
                                    return;
                                }

                                // strip the zero padding after the closing bracket of the JSON
                                String lastComment = String.valueOf(decrypted.charAt(0));

                                // Example: "{"a":1}" followed by zero characters is cut at its
                                // last "}" and the brace is put back. Text that starts with
                                // neither bracket is passed on with its padding.
                                if (lastComment.equals("[")) {
                                    decrypted = decrypted.substring(0, decrypted.lastIndexOf("]")) + "]";
                                } else if (lastComment.equals("{")) {
                                    decrypted = decrypted.substring(0, decrypted.lastIndexOf("}")) + "}";
                                }

                                if (listener != null) {
                                    listener.onSuccess(decrypted);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) listener.onFail(new Throwable("ResponseBody is null"));
                        }
                    }else {
                        if (listener != null) listener.onFail(new Throwable("ResponseBody is null"));
                    }
                }
            };
            // Sends the first attempt; retries go through the callback above.
            this.postJson(key, expire, this.serverUrl, jsonObjectToEncode.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
            if(listener != null) {
                listener.onFail(e);
            }
            LogUtil.log("Exception = "+e.getMessage());
        }
    }
}
