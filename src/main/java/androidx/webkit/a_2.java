/*
 * Returns the shared ProfileStore only when WebViewFeatureInternal.U reports support from the
 * WebView, and otherwise throws the library's UnsupportedOperationException.
 */
package androidx.webkit;

import androidx.webkit.internal.ProfileStoreImpl;
import androidx.webkit.internal.WebViewFeatureInternal;

public abstract class a_2 {
    public static ProfileStore a() {
        if (WebViewFeatureInternal.U.isSupportedByWebView()) {
            return ProfileStoreImpl.getInstance();
        }
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }
}
