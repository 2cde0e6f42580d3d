/*
 * Empty interface for page style, with no constants or methods declared.
 */
package com.widget.bannerview.constants;

public interface PageStyle {
}
