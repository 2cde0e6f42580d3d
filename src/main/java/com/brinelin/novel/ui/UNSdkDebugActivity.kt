/*
 * Shows the SDK debug screen and attaches a DebugToggleListener to each of its three switches.
 */
package com.brinelin.novel.ui

import android.os.Bundle
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import com.brinelin.novel.R

class UNSdkDebugActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsdk_debug)
        // Each switch gets its own index, 0 to 2, passed to DebugToggleListener.
        findViewById<Switch>(R.id.clipboard_switch).setOnCheckedChangeListener(DebugToggleListener(0))
        findViewById<Switch>(R.id.SCRN_onelink_switch).setOnCheckedChangeListener(DebugToggleListener(1))
        findViewById<Switch>(R.id.ip_switch).setOnCheckedChangeListener(DebugToggleListener(2))
    }
}
