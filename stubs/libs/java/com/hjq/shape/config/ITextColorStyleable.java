// Stand-in for ShapeView (com.hjq.shape.config.ITextColorStyleable): only named as a parameter type by the
// app's shape.defaults.TextColorDefaults; no member is called.
package com.hjq.shape.config;

public interface ITextColorStyleable {
}
