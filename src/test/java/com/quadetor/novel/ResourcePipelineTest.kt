/*
 * Checks under Robolectric that literal resource ids resolve to the expected resource names, and
 * that a layout inflates with the expected view type at a literal id.
 */
package com.quadetor.novel

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource pipeline: aapt's table keeps the ids that the shipped R.java gives, and a layout from src/main/res inflates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {

    @Test
    fun shippedIdsResolveAndLayoutInflates() {
        val context = RuntimeEnvironment.getApplication()
        // getResourceName returns "package:type/name"; substringAfter(':') drops the package, so
        // only the type and entry name are compared.
        assertEquals("layout/layout_empty_net_view", context.resources.getResourceName(2131427752).substringAfter(':'))
        val root = LayoutInflater.from(context).inflate(R.layout.layout_empty_net_view, null)
        // The literal id must find an ImageView in the inflated tree; the next line ties that same
        // literal to the generated R.id field.
        assertTrue(root.findViewById<android.view.View>(2131231364) is ImageView)
        assertEquals(2131231364, R.id.empty_icon)
    }
}
