/*
 * Only a null h falls back to a.toString(); if a is also null, that call throws
 * NullPointerException.
 */
package video.uri;

import com.dravivan.sdk.video.exo.upstream.q;

public abstract class UrlHelper {

    /**
     * 返回 h 字段；为空时返回 URI 的字符串形式。
     */
    public static String resolveUrl(q dataSpec) {
        String key = dataSpec.h;
        return key == null ? dataSpec.a.toString() : key;
    }
}
