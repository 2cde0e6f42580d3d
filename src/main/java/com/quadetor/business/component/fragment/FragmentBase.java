/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.quadetor.business.component.fragment;

public class FragmentBase {
}
