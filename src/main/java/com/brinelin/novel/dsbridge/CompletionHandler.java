/*
 * Callback for returning a result, with no value, or sending progress values.
 */
package com.brinelin.novel.dsbridge;

public interface CompletionHandler<T> {
    void complete();

    void complete(T retValue);

    void setProgressData(T value);
}
