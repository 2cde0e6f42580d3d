/*
 * Callback fired when a repeating loop animation finishes a repeat.
 */
package com.quadetor.business.widget.splash

interface ILauncherLanguageListener {
    fun onLoopAnimRepeatEnd();
}
