/*
 * Declares a class with an empty companion object and no members.
 */
package com.brinelin.novel.net

class HttpPaths {
    companion object {}
}
