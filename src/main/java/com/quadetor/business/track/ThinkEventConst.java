/*
 * Declares an empty public interface with no constants or methods.
 */
package com.quadetor.business.track;

public interface ThinkEventConst {
}
