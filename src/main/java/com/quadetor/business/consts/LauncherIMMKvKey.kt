/*
 * A class with an empty companion object and no keys.
 */
package com.quadetor.business.consts

class LauncherIMMKvKey {
    companion object{
    }
}
