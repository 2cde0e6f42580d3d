/*
 * Static helpers that read credential-service payloads out of an Intent, plus two helpers for a
 * back callback. Each getter asks for the Parcelable extra under one fixed extra key, typed by the
 * Class the caller passes, and returns it as Object for the caller to cast.
 */
package app.credential;

import android.content.Intent;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c;

public abstract class CredentialIntents {
    /**
     * The two-argument getParcelableExtra overload exists from API 33 on, so every getter here
     * needs a device at that level or newer.
     */
    public static Object getGetCredentialException(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", clazz);
    }

    public static Object getBeginGetCredentialRequest(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", clazz);
    }

    public static Object getCreateCredentialRequest(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", clazz);
    }

    public static Object getGetCredentialRequest(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", clazz);
    }

    /**
     * Plain cast: an argument that is not an OnBackInvokedCallback throws ClassCastException here.
     */
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object getCreateCredentialResponse(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", clazz);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, c callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback receives back
        // events ahead of callbacks registered at the default priority of 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getGetCredentialResponse(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", clazz);
    }

    public static Object getBeginGetCredentialResponse(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", clazz);
    }

    public static Object getCreateCredentialException(Intent intent, Class clazz) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", clazz);
    }
}
