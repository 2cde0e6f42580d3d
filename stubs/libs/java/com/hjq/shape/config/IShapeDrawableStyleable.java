// Stand-in for ShapeView (com.hjq.shape.config.IShapeDrawableStyleable): only named as a parameter type by
// the app's shape.defaults.ShapeDrawableDefaults; no member is called.
package com.hjq.shape.config;

public interface IShapeDrawableStyleable {
}
