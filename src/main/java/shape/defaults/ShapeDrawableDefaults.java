/*
 * Static fallbacks for shape drawable attributes: both methods ignore the styleable passed in and
 * return 0.
 */
package shape.defaults;

import com.hjq.shape.config.IShapeDrawableStyleable;

public abstract class ShapeDrawableDefaults {

    /**
     * 默认值为 0。
     */
    public static int getSolidColor(IShapeDrawableStyleable styleable) {
        return 0;
    }

    /**
     * 默认值为 0。
     */
    public static int getStrokeWidth(IShapeDrawableStyleable styleable) {
        return 0;
    }
}
