package com.mellelor.configuration;

/**
 * Result of a module query.
 */
public interface ConfigListener {
    /**
     * @return how many times the request may be retried
     */
    int onFail(Throwable throwable);

    void onSuccess(String result);
}
