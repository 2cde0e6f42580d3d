/*
 * Routes calls from page script to Java objects by reflection. init registers one bridge object
 * under a fixed name, and addJavascriptObject fills a namespace map. The bridge's call looks up
 * the target object and tries an asynchronous method before a synchronous one. Asynchronous
 * answers go back to the page as script run on the main thread, so the handler may be completed
 * from any thread.
 */
package com.brinelin.novel.dsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JavaScript bridge. The page calls
 * {@code window._dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "cb"}))};
 * the call goes to the {@link JavascriptInterface} method of the object added under that namespace
 * ("" when none). A method {@code m(Object data)} answers at once: the call returns
 * {@code {"code":0,"data":value}}. A method {@code m(Object data, CompletionHandler handler)}
 * answers later: each handler value is passed to {@code window[cb](value)}, and complete() then
 * deletes {@code window[cb]}. An unknown method or a failing call returns {@code {"code":-1}}.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String TAG = "DWebView";

    /**
     * Keyed by namespace, with "" holding the object added without one. Adding again under the
     * same key replaces the earlier object.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so JavaScript is enabled and the bridge object is present
     * before a caller can load a page.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // super sends the bridge straight to WebView's own addJavascriptInterface, even if a
        // subclass overrides that method.
        super.addJavascriptInterface(new InnerJavascriptInterface(), BRIDGE_NAME);
    }

    /**
     * Adds an object whose {@link JavascriptInterface} methods the page may call.
     *
     * @param namespace prefix the page puts before the method name; null for none
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null object is ignored, so it never removes an earlier entry for that namespace.
        if (object == null) {
            return;
        }
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    private void evaluateOnMain(final String script) {
        // evaluateJavascript must run on the UI thread. From any other thread the script is posted
        // to the view's queue instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * Strings become quoted JSON literals, so quotes and line breaks in them cannot break the
     * script; for example, a"b becomes "a\"b". Other values use their string form, and null
     * becomes the literal null.
     */
    private static String toJsValue(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return String.valueOf(value);
    }

    /**
     * The one object the page sees; it forwards each call to the added objects.
     */
    public class InnerJavascriptInterface {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                // The code starts at -1, so every early return reports failure.
                ret.put("code", -1);
                String namespace = "";
                String name = methodName == null ? "" : methodName;
                // The last dot splits the name, so "a.b.c" gives namespace "a.b" and method "c". A
                // name without a dot uses the "" namespace.
                int dot = name.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = name.substring(0, dot);
                    name = name.substring(dot + 1);
                }
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                if (target == null) {
                    Log.e(TAG, "Js bridge called, but can't find namespace: " + namespace);
                    return ret.toString();
                }
                // Missing or empty arguments become an empty object. Malformed JSON throws, and
                // the catch reports it as code -1.
                JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
                Object data = args.opt("data");
                // A missing data key becomes JSONObject.NULL rather than Java null, so the target
                // never receives null here.
                if (data == null) {
                    data = JSONObject.NULL;
                }
                // Without _dscbstub the asynchronous method still runs, but send drops every value
                // it is given.
                final String callback = args.optString("_dscbstub", "");

                // The two-argument form is tried first, so when a target has both forms under one
                // name, the asynchronous one wins.
                Method async = findMethod(target.getClass(), name, true);
                if (async != null) {
                    async.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete() {
                            send(null, true, false);
                        }

                        @Override
                        public void complete(Object retValue) {
                            send(retValue, true, true);
                        }

                        @Override
                        public void setProgressData(Object value) {
                            send(value, false, true);
                        }

                        private void send(Object value, boolean last, boolean hasValue) {
                            if (callback.isEmpty()) {
                                return;
                            }
                            // For example, callback cb with value 5 and last true gives
                            // if(window.cb){window.cb(5);delete window.cb;}. Progress values keep
                            // the callback, and complete() calls it with no argument.
                            String script = "if(window." + callback + "){window." + callback + "("
                                    + (hasValue ? toJsValue(value) : "") + ");"
                                    + (last ? "delete window." + callback + ";" : "") + "}";
                            evaluateOnMain(script);
                        }
                    });
                    // Success is reported as soon as the handler is passed in. Later values reach
                    // the page only through the callback.
                    ret.put("code", 0);
                    return ret.toString();
                }
                Method sync = findMethod(target.getClass(), name, false);
                if (sync == null) {
                    Log.e(TAG, "Js bridge called, but can't find method: " + methodName);
                    return ret.toString();
                }
                // If the target throws, invoke wraps the throw in an exception, and the catch
                // turns it into code -1.
                Object value = sync.invoke(target, data);
                ret.put("code", 0);
                // A null result leaves data out of the response entirely.
                if (value != null) {
                    ret.put("data", value);
                }
            } catch (Exception e) {
                Log.e(TAG, "Js bridge call failed: " + methodName, e);
                try {
                    // The code is reset because a failure can come after it was set to 0, for
                    // example when putting data throws.
                    ret.put("code", -1);
                } catch (Exception ignore) {
                }
            }
            return ret.toString();
        }
    }

    private static Method findMethod(Class<?> cls, String name, boolean async) {
        // getMethods lists only public methods, inherited ones included. Only those annotated with
        // JavascriptInterface are accepted.
        for (Method method : cls.getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // The second parameter must be exactly CompletionHandler. The first parameter's type
            // is not checked, so a mismatch fails only at invoke.
            if (async && types.length == 2 && types[1] == CompletionHandler.class) {
                return method;
            }
            if (!async && types.length == 1) {
                return method;
            }
        }
        return null;
    }
}
