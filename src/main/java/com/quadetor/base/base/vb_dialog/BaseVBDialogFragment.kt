/*
 * Dialog fragment whose content comes from a view binding found by reflection on its generic
 * superclass and inflated into a centered FrameLayout. In onViewCreated the window is fixed at
 * full width and wrapped height, then styled from the IBaseDialogParams hooks before initView and
 * initData run. onStart applies any vertical offset. show, dismiss and simpleShow tolerate saved
 * state and swallow exceptions.
 */
package com.quadetor.base.base.vb_dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.quadetor.base.tool.window.WindowUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 无通用样式dialog
 */
abstract class BaseVBDialogFragment<VB : ViewBinding> : DialogFragment(), IBaseDialogParams {
    /**
     * Only valid from onCreateView onward, because that is where it is assigned.
     */
    lateinit var binding: VB

    private val _wrapHeight = lazy { ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) }
    private val _matchHeight = lazy { ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This container becomes the dialog's content view, and the binding root is attached
        // inside it.
        val containeView = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        // Inflate the binding class given as generic argument into the container
        binding = withGenericBindingClass<VB>(this) { clazz ->
            clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, layoutInflater, containeView, true) as? VB
        }!!
        (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
            // These params come from attaching to the FrameLayout container, so setting gravity
            // centers the root within it.
            gravity = Gravity.CENTER
            binding.root.layoutParams = this
        }
        return containeView
    }

    /**
     * Returns block's result for the first type argument of the closest parameterized superclass,
     * searching upward from the runtime class; a subclass declared as X :
     * BaseVBDialogFragment<XBinding>() yields XBinding. Throws IllegalArgumentException if the
     * chain ends without a parameterized superclass.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <VB : ViewBinding> withGenericBindingClass(any: Any, block: (Class<VB>) -> VB?): VB? {
        var genericSuperclass: Type? = any.javaClass.genericSuperclass
        var superclass: Class<*>? = any.javaClass.superclass
        while (superclass != null) {
            val typeArguments = (genericSuperclass as? ParameterizedType)?.actualTypeArguments
            if (typeArguments != null && typeArguments.isNotEmpty()) {
                return block(typeArguments[0] as Class<VB>)
            }
            genericSuperclass = superclass.genericSuperclass
            superclass = superclass.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)
    abstract fun initData()

    override fun onStart() {
        super.onStart()
        // A nonzero offset is passed to WindowUtils.moveY; zero leaves the position unchanged.
        windowOffsetY().takeIf { it != 0 }?.also {
            dialog?.window?.run {
                WindowUtils.moveY(this, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.run {
            window?.run {
                // Height always wraps the content, so this dialog never fills the screen
                // vertically.
                setLayout(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
                animationRes()?.also {
                    dialog?.window?.attributes?.windowAnimations = it
                }
                // A transparent window background lets the binding root's own background show.
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(gravity())
                dimAmount()?.also {
                    setDimAmount(it)
                }
            }
            // outSideAndCanceled gates both settings: by default it is false, so the dialog
            // ignores back and outside touches until a subclass returns true.
            setCanceledOnTouchOutside(outSideAndCanceled() && outSideCanceled())
            isCancelable = outSideAndCanceled() && canceled()
        }
        initView(view, savedInstanceState)
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            // Adding happens only when the fragment isn't already added, and the commit tolerates
            // state already saved, so late calls don't crash.
            if (!isAdded) {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
                transaction.show(this)
            }
        }
    }

    override fun dismiss() {
        // Also removes a dialog whose show is still pending; does nothing if it was never shown.
        runCatching {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * A null or non-Fragment activity makes this a no-op; the tag is always the class simple name.
     */
    fun simpleShow(activity: Activity? = ActivityUtils.getTopActivity()) {
        (activity as? FragmentActivity)?.run {
            show(supportFragmentManager, "${this@BaseVBDialogFragment::class.simpleName}")
        }
    }
}
