/*
 * Loads a native library by name. It uses ReLinker when an application context exists and falls
 * back to System.loadLibrary when there is no context or ReLinker throws an Exception. init only
 * chooses whether ReLinker's messages go to logcat.
 */
package com.quadetor.base.so

import android.util.Log
import com.getkeepsafe.relinker.ReLinker
import com.quadetor.base.tool.appContext
import com.quadetor.base.tool.logE

class LibraryLoader {
    companion object {
        /**
         * Stays false until init is called, so ReLinker runs without logging by default.
         */
        private  var loggingEnabled = false

        fun init(enableLogging: Boolean) {
            loggingEnabled = enableLogging
        }

        fun loadLibrary(libName:String) {
            // With no context, ReLinker is skipped and the system loader handles the request
            // directly.
            if(appContext == null){
                System.loadLibrary(libName)
                return
            }
            if (loggingEnabled) {
                try {
                    ReLinker.log { message -> Log.d("ReLinker", message) }.loadLibrary(appContext, libName)
                } catch (e: Exception) {
                    logE("Failed to load library using ReLinker, falling back to System.loadLibrary")
                    // If this fallback also fails, its error is not caught here and reaches the
                    // caller.
                    System.loadLibrary(libName)
                }
            } else {
                try {
                    ReLinker.loadLibrary(appContext, libName)
                } catch (e: Exception) {
                    logE("Failed to load library using ReLinker, falling back to System.loadLibrary")
                    System.loadLibrary(libName)
                }
            }
        }
    }
}
