/*
 * loadOpen throws NullPointerException on every call.
 */
package com.quadetor.business.commercialize.loader

class MaxAppOpenLoader {

    suspend fun loadOpen() {
        throw NullPointerException()
    }

}
