package com.quadetor.novel

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every binding class inflates its layout from src/main/res and binds its views, with the app's theme.
 * Two root layouts are left to their activities: the reader's (its HorizontalModelView is a Hilt view, which only a
 * Hilt activity can create) and the search screen's (its SearchView takes the activity's window).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyBindingInflatesAndBinds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Booktok)
        val inflater = LayoutInflater.from(context)
        val classes = File(System.getProperty("app.buildDir"), "classes")
        val bindings = classes.walk()
            .filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" && it.path.contains("/com/quadetor/") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.') }
            .filter { it != "com.quadetor.read.databinding.ActivityBookTokReaderBinding" && it != "com.quadetor.business.databinding.ActivitySearchBinding" }
            .sorted().toList()
        val failed = bindings.mapNotNull { name ->
            val cls = Class.forName(name)
            try {
                val merge = cls.methods.none { it.name == "inflate" && it.parameterCount == 3 }
                if (merge) cls.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
                else cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                "$name: $cause"
            }
        }
        println("bindings: ${bindings.size}, failed: ${failed.size}\n" + failed.joinToString("\n"))
        assertEquals(emptyList<String>(), failed)
    }
}
