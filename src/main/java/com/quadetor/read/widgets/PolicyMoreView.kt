/*
 * Declares PolicyMoreView as an empty class with no members.
 */
package com.quadetor.read.widgets

class PolicyMoreView
