// Stand-in for Google User Messaging Platform (com.google.android.ump.FormError): the error a consent
// form or consent request can report. The stand-in never reports one, but the type is in the callbacks.
package com.google.android.ump;

public class FormError {

    public interface ErrorCode {
        int INTERNAL_ERROR = 1;
        int INTERNET_ERROR = 2;
        int INVALID_OPERATION = 3;
        int TIME_OUT = 4;
    }

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
