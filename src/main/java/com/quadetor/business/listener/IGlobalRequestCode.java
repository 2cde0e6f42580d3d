/*
 * An empty interface with no members, usable only as a type.
 */
package com.quadetor.business.listener;

public interface IGlobalRequestCode {

}
