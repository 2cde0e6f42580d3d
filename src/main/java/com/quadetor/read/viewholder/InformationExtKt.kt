/*
 * Top-level mutable flag, isFromAttribution, that starts as false.
 */
package com.quadetor.read.viewholder

var isFromAttribution = false
