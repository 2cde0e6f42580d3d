/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.quadetor.business.module.style;

public interface MultiItemStyle {
}
