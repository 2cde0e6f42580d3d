/*
 * Static fallback that ignores the styleable and returns 0 as the text color.
 */
package shape.defaults;

import com.hjq.shape.config.ITextColorStyleable;

public abstract class TextColorDefaults {

    /**
     * 默认值为 0。
     */
    public static int getTextColor(ITextColorStyleable styleable) {
        return 0;
    }
}
