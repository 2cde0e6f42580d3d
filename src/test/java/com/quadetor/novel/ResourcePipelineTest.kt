package com.quadetor.novel

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import com.quadetor.novel.databinding.LayoutEmptyNetViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource pipeline: aapt's table keeps the ids that the shipped R.java gives, and a layout inflates through its binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {

    @Test
    fun shippedIdsResolveAndLayoutInflates() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("layout/layout_empty_net_view", context.resources.getResourceName(2131427752).substringAfter(':'))
        val binding = LayoutEmptyNetViewBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.emptyIcon is ImageView)
        assertEquals(R.id.empty_icon, binding.emptyIcon.id)
    }
}
