/*
 * Log levels that log() maps to Log.d, Log.i and Log.e.
 */
package com.quadetor.base.tool

enum class LogStyle {
    DEBUG, INFO, ERROR
}
