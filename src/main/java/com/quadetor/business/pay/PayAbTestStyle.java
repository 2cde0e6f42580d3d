/*
 * Declares an empty public interface with no methods, constants or type parameters.
 */
package com.quadetor.business.pay;

public interface PayAbTestStyle {
}
